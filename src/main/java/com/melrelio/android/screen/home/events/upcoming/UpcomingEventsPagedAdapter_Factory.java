/*
 * Holds providers for the highlighted card factory and the regular card factory that
 * UpcomingEventsPagedAdapter_Factory_Impl passes into each adapter it builds.
 */
package com.melrelio.android.screen.home.events.upcoming;

import javax.inject.Provider;

public final class UpcomingEventsPagedAdapter_Factory {
  public final Provider<HighlightedEventItemViewComponent.Factory> highlightedEventItemViewComponentFactoryProvider;

  public final Provider<UpcomingEventItemViewComponent.Factory> upcomingEventItemViewComponentFactoryProvider;

  /**
   * Both providers are stored unresolved; they are only called when an adapter is created.
   */
  public UpcomingEventsPagedAdapter_Factory(
      Provider<HighlightedEventItemViewComponent.Factory> highlightedEventItemViewComponentFactoryProvider,
      Provider<UpcomingEventItemViewComponent.Factory> upcomingEventItemViewComponentFactoryProvider) {
    this.highlightedEventItemViewComponentFactoryProvider = highlightedEventItemViewComponentFactoryProvider;
    this.upcomingEventItemViewComponentFactoryProvider = upcomingEventItemViewComponentFactoryProvider;
  }
}
