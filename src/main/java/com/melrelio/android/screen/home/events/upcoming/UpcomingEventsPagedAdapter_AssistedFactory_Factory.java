/*
 * Supplies UpcomingEventsPagedAdapter_AssistedFactory to the dependency graph. It holds one
 * provider for the highlighted item view component factory and one for the regular upcoming item
 * view component factory, and get wraps both in a new assisted factory. The adapter itself is only
 * built later, when create is called on that result with an item action.
 */
package com.melrelio.android.screen.home.events.upcoming;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UpcomingEventsPagedAdapter_AssistedFactory_Factory implements Factory<UpcomingEventsPagedAdapter_AssistedFactory> {
  public final Provider<HighlightedEventItemViewComponent.Factory> highlightedEventItemViewComponentFactoryProvider;

  public final Provider<UpcomingEventItemViewComponent.Factory> upcomingEventItemViewComponentFactoryProvider;

  // Both providers are stored as given. A null provider passes through get unnoticed and only
  // fails once the assisted factory's create calls get on it.
  public UpcomingEventsPagedAdapter_AssistedFactory_Factory(
      Provider<HighlightedEventItemViewComponent.Factory> highlightedEventItemViewComponentFactoryProvider,
      Provider<UpcomingEventItemViewComponent.Factory> upcomingEventItemViewComponentFactoryProvider) {
    this.highlightedEventItemViewComponentFactoryProvider = highlightedEventItemViewComponentFactoryProvider;
    this.upcomingEventItemViewComponentFactoryProvider = upcomingEventItemViewComponentFactoryProvider;
  }

  // Hands over the providers themselves, not their values, so building this factory never resolves
  // the item view component factories. That happens on each create call.
  @Override
  public UpcomingEventsPagedAdapter_AssistedFactory get() {
    return new UpcomingEventsPagedAdapter_AssistedFactory(highlightedEventItemViewComponentFactoryProvider,
        upcomingEventItemViewComponentFactoryProvider);
  }
}
