/*
 * Supplies PastEventItemViewComponent_AssistedFactory objects, a new one on each get, wrapping the
 * stored provider without resolving it. The inner view component factory is looked up only when
 * create runs on the returned factory.
 */
package com.melrelio.android.screen.home.events.past;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PastEventItemViewComponent_AssistedFactory_Factory implements Factory {
  public final Provider<PastEventViewComponent.Factory> pastEventViewComponentFactoryProvider;

  public PastEventItemViewComponent_AssistedFactory_Factory(
      Provider<PastEventViewComponent.Factory> pastEventViewComponentFactoryProvider) {
    this.pastEventViewComponentFactoryProvider = pastEventViewComponentFactoryProvider;
  }

  @Override
  public Object get() {
    return new PastEventItemViewComponent_AssistedFactory(pastEventViewComponentFactoryProvider);
  }
}
