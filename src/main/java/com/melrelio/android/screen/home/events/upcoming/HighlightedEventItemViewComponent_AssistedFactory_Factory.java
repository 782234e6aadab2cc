/*
 * Returns a new HighlightedEventItemViewComponent_AssistedFactory on each get, wrapping the one
 * stored provider of highlighted event view component factories. The provider is not resolved
 * here; that happens once per create call on the returned factory.
 */
package com.melrelio.android.screen.home.events.upcoming;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HighlightedEventItemViewComponent_AssistedFactory_Factory implements Factory {
  public final Provider<HighLightedEventViewComponent.Factory> highLightedEventViewComponentFactoryProvider;

  public HighlightedEventItemViewComponent_AssistedFactory_Factory(
      Provider<HighLightedEventViewComponent.Factory> highLightedEventViewComponentFactoryProvider) {
    this.highLightedEventViewComponentFactoryProvider = highLightedEventViewComponentFactoryProvider;
  }

  @Override
  public Object get() {
    return new HighlightedEventItemViewComponent_AssistedFactory(highLightedEventViewComponentFactoryProvider);
  }
}
