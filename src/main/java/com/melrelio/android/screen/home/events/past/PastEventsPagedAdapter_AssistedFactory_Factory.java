/*
 * Supplies PastEventsPagedAdapter_AssistedFactory objects, a new one on each get. The stored
 * provider of item view component factories is handed over unresolved, so the lookup happens
 * later, once per adapter created.
 */
package com.melrelio.android.screen.home.events.past;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PastEventsPagedAdapter_AssistedFactory_Factory implements Factory {
  public final Provider<PastEventItemViewComponent.Factory> pastEventItemViewComponentFactoryProvider;

  public PastEventsPagedAdapter_AssistedFactory_Factory(
      Provider<PastEventItemViewComponent.Factory> pastEventItemViewComponentFactoryProvider) {
    this.pastEventItemViewComponentFactoryProvider = pastEventItemViewComponentFactoryProvider;
  }

  @Override
  public Object get() {
    return new PastEventsPagedAdapter_AssistedFactory(pastEventItemViewComponentFactoryProvider);
  }
}
