/*
 * Creates PastEventsPagedListFactory objects from a caller-supplied action consumer plus an
 * injected events repository and past-event item mapper, both held as providers until create runs.
 */
package com.melrelio.android.screen.home.events.past;

import com.melrelio.android.screen.common.ActionConsumer;
import com.melrelio.android.screen.common.view.event.mapper.PastEventItemMapper;
import com.melrelio.domain.repository.EventsRepository;

import javax.inject.Provider;

public final class PastEventsPagedListFactory_AssistedFactory implements PastEventsPagedListFactory.Factory {
  public final Provider<EventsRepository> eventsRepository;

  public final Provider<PastEventItemMapper> pastEventItemMapper;

  public PastEventsPagedListFactory_AssistedFactory(Provider<EventsRepository> eventsRepository,
      Provider<PastEventItemMapper> pastEventItemMapper) {
    this.eventsRepository = eventsRepository;
    this.pastEventItemMapper = pastEventItemMapper;
  }

  @Override
  public PastEventsPagedListFactory create(
      ActionConsumer<? super PastEventsAction> actionConsumer) {
    // Both providers are resolved on each create call, repository first and then mapper, matching
    // the constructor, which takes the action consumer before them. Each call yields a fresh list
    // factory.
    return new PastEventsPagedListFactory(actionConsumer, eventsRepository.get(),
        pastEventItemMapper.get());
  }
}
