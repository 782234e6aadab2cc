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
  public final Provider<UpcomingEventItemViewComponent.Factory> upcomingEventItemViewComponentFactoryProvider;

  public UpcomingEventsPagedAdapter_AssistedFactory_Factory(
      Provider<UpcomingEventItemViewComponent.Factory> upcomingEventItemViewComponentFactoryProvider) {
    this.upcomingEventItemViewComponentFactoryProvider = upcomingEventItemViewComponentFactoryProvider;
  }

  // Hands over the provider itself, not its value, so building this factory never resolves the
  // item view component factory. That happens on each create call.
  @Override
  public UpcomingEventsPagedAdapter_AssistedFactory get() {
    return new UpcomingEventsPagedAdapter_AssistedFactory(upcomingEventItemViewComponentFactoryProvider);
  }
}
