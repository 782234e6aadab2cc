/*
 * Provides Dagger with EventDetailViewComponent_AssistedFactory instances. It stores four
 * providers and, on each get(), hands those same provider objects, not their values, to a new
 * assisted factory. That factory resolves them later, when its create is called.
 */
package com.melrelio.android.screen.game.eventDetail;

import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.home.events.upcoming.HighLightedEventViewComponent;
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventViewComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailViewComponent_AssistedFactory_Factory implements Factory<EventDetailViewComponent_AssistedFactory> {
  public final Provider<ErrorDelegate> errorDelegateProvider;

  public final Provider<EventDetailItemViewMapper> eventDetailItemViewMapperProvider;

  public final Provider<HighLightedEventViewComponent.Factory> highlightedEventViewComponentFactoryProvider;

  public final Provider<UpcomingEventViewComponent.Factory> upcomingEventViewComponentFactoryProvider;

  public EventDetailViewComponent_AssistedFactory_Factory(Provider<ErrorDelegate> errorDelegateProvider,
      Provider<EventDetailItemViewMapper> eventDetailItemViewMapperProvider,
      Provider<HighLightedEventViewComponent.Factory> highlightedEventViewComponentFactoryProvider,
      Provider<UpcomingEventViewComponent.Factory> upcomingEventViewComponentFactoryProvider) {
    this.errorDelegateProvider = errorDelegateProvider;
    this.eventDetailItemViewMapperProvider = eventDetailItemViewMapperProvider;
    this.highlightedEventViewComponentFactoryProvider = highlightedEventViewComponentFactoryProvider;
    this.upcomingEventViewComponentFactoryProvider = upcomingEventViewComponentFactoryProvider;
  }

  @Override
  public EventDetailViewComponent_AssistedFactory get() {
    // Passing providers instead of calling get() here delays making the error delegate, mapper and
    // child component factories until a view component is created. It also gives a fresh lookup
    // for each create call.
    return new EventDetailViewComponent_AssistedFactory(errorDelegateProvider, eventDetailItemViewMapperProvider, highlightedEventViewComponentFactoryProvider, upcomingEventViewComponentFactoryProvider);
  }
}
