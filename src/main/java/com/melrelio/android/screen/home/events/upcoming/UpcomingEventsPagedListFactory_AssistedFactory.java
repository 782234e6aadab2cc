package com.melrelio.android.screen.home.events.upcoming;

import com.melrelio.android.screen.common.view.event.mapper.UpcomingEventItemMapper;
import com.melrelio.domain.repository.EventsRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UpcomingEventsPagedListFactory_AssistedFactory implements UpcomingEventsPagedListFactory.Factory {
  // Kept as a provider rather than an instance, so the repository is not resolved when this
  // factory is built.
  public final Provider<EventsRepository> eventsRepository;

  public UpcomingEventsPagedListFactory_AssistedFactory(
      Provider<EventsRepository> eventsRepository,
      Provider<UpcomingEventItemMapper> upcomingEventItemMapper) {
    this.eventsRepository = eventsRepository;
  }
}
