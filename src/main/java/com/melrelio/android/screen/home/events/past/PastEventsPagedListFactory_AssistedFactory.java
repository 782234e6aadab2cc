package com.melrelio.android.screen.home.events.past;

import com.melrelio.android.screen.common.view.event.mapper.PastEventItemMapper;
import com.melrelio.domain.repository.EventsRepository;

import javax.inject.Provider;

/**
 * Keeps the events repository as a provider, so no repository is resolved when this factory is
 * constructed.
 */
public final class PastEventsPagedListFactory_AssistedFactory implements PastEventsPagedListFactory.Factory {
  public final Provider<EventsRepository> eventsRepository;

  public PastEventsPagedListFactory_AssistedFactory(Provider<EventsRepository> eventsRepository,
      Provider<PastEventItemMapper> pastEventItemMapper) {
    this.eventsRepository = eventsRepository;
  }
}
