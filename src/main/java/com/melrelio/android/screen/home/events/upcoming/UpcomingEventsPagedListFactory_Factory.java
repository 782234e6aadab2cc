/*
 * Holds the EventsRepository and UpcomingEventItemMapper providers that
 * UpcomingEventsPagedListFactory_Factory_Impl resolves when it builds a paged list factory.
 */
package com.melrelio.android.screen.home.events.upcoming;

import com.melrelio.android.screen.common.view.event.mapper.UpcomingEventItemMapper;
import com.melrelio.domain.repository.EventsRepository;

import javax.inject.Provider;

public final class UpcomingEventsPagedListFactory_Factory {
  public final Provider<EventsRepository> eventsRepositoryProvider;

  public final Provider<UpcomingEventItemMapper> upcomingEventItemMapperProvider;

  /**
   * Stores both providers as given; no repository or mapper is created here.
   */
  public UpcomingEventsPagedListFactory_Factory(Provider<EventsRepository> eventsRepositoryProvider,
      Provider<UpcomingEventItemMapper> upcomingEventItemMapperProvider) {
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.upcomingEventItemMapperProvider = upcomingEventItemMapperProvider;
  }
}
