/*
 * Keeps the provider of HighLightedEventViewComponent.Factory that
 * HighlightedEventItemViewComponent_Factory_Impl reads whenever it builds a highlighted card,
 * leaving it unresolved until then.
 */
package com.melrelio.android.screen.home.events.upcoming;

import javax.inject.Provider;

public final class HighlightedEventItemViewComponent_Factory {
  public final Provider<HighLightedEventViewComponent.Factory> highLightedEventViewComponentFactoryProvider;

  public HighlightedEventItemViewComponent_Factory(
      Provider<HighLightedEventViewComponent.Factory> highLightedEventViewComponentFactoryProvider) {
    this.highLightedEventViewComponentFactoryProvider = highLightedEventViewComponentFactoryProvider;
  }
}
