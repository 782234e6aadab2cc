/*
 * Gives out a new assisted factory on each get, handing it the ErrorDelegate provider itself
 * rather than a resolved value, so the delegate is only fetched when that factory's create runs.
 */
package com.melrelio.android.screen.game.eventDetail.leaders.dialog;

import com.melrelio.android.screen.common.ErrorDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailWithLeadersDialogViewComponent_AssistedFactory_Factory implements Factory {
  public final Provider<ErrorDelegate> errorDelegateProvider;

  public EventDetailWithLeadersDialogViewComponent_AssistedFactory_Factory(
      Provider<ErrorDelegate> errorDelegateProvider) {
    this.errorDelegateProvider = errorDelegateProvider;
  }

  @Override
  public Object get() {
    return new EventDetailWithLeadersDialogViewComponent_AssistedFactory(errorDelegateProvider);
  }
}
