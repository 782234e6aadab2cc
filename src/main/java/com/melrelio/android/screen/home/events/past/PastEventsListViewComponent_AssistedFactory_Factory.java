/*
 * Produces a new PastEventsListViewComponent_AssistedFactory on each get, all sharing one stored
 * error delegate provider. No delegate is fetched here, because the assisted factory resolves it
 * on each create call.
 */
package com.melrelio.android.screen.home.events.past;

import com.melrelio.android.screen.common.ErrorDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PastEventsListViewComponent_AssistedFactory_Factory implements Factory {
  public final Provider<ErrorDelegate> errorDelegateProvider;

  public PastEventsListViewComponent_AssistedFactory_Factory(
      Provider<ErrorDelegate> errorDelegateProvider) {
    this.errorDelegateProvider = errorDelegateProvider;
  }

  @Override
  public Object get() {
    return new PastEventsListViewComponent_AssistedFactory(errorDelegateProvider);
  }
}
