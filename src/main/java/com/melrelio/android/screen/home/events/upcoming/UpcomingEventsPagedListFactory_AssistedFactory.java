/*
 * Creates UpcomingEventsPagedListFactory instances from an action consumer that the caller
 * supplies, plus an events repository and an upcoming event item mapper, each drawn from its own
 * provider at creation time.
 */
package com.melrelio.android.screen.home.events.upcoming;

import com.melrelio.android.screen.common.ActionConsumer;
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
  public final Provider<EventsRepository> eventsRepository;

  public final Provider<UpcomingEventItemMapper> upcomingEventItemMapper;

  public UpcomingEventsPagedListFactory_AssistedFactory(
      Provider<EventsRepository> eventsRepository,
      Provider<UpcomingEventItemMapper> upcomingEventItemMapper) {
    this.eventsRepository = eventsRepository;
    this.upcomingEventItemMapper = upcomingEventItemMapper;
  }

  // Each call pulls the repository and mapper from their providers, then passes the caller's
  // consumer first, matching the constructor's order of caller value before injected ones.
  @Override
  public UpcomingEventsPagedListFactory create(
      ActionConsumer<? super UpcomingEventsAction> actionConsumer) {
    return new UpcomingEventsPagedListFactory(actionConsumer, eventsRepository.get(),
        upcomingEventItemMapper.get());
  }
}
