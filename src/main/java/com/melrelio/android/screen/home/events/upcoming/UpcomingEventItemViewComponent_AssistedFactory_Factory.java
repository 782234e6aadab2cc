/*
 * Makes a new UpcomingEventItemViewComponent_AssistedFactory on each get around the stored
 * provider, which is passed unresolved; the assisted factory resolves it in every create call.
 */
package com.melrelio.android.screen.home.events.upcoming;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpcomingEventItemViewComponent_AssistedFactory_Factory implements Factory {
  public final Provider<UpcomingEventViewComponent.Factory> factoryProvider;

  public UpcomingEventItemViewComponent_AssistedFactory_Factory(
      Provider<UpcomingEventViewComponent.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public Object get() {
    return new UpcomingEventItemViewComponent_AssistedFactory(factoryProvider);
  }
}
