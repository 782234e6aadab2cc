/*
 * Holds the two providers, for the events repository and the past-event item mapper, that the
 * paired implementation reads to assemble a paged list factory. Both are kept as providers rather
 * than instances, so each creation asks for them anew.
 */
package com.melrelio.android.screen.home.events.past;

import com.melrelio.android.screen.common.view.event.mapper.PastEventItemMapper;
import com.melrelio.domain.repository.EventsRepository;

import javax.inject.Provider;

public final class PastEventsPagedListFactory_Factory {
  public final Provider<EventsRepository> eventsRepositoryProvider;

  public final Provider<PastEventItemMapper> pastEventItemMapperProvider;

  public PastEventsPagedListFactory_Factory(Provider<EventsRepository> eventsRepositoryProvider,
      Provider<PastEventItemMapper> pastEventItemMapperProvider) {
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.pastEventItemMapperProvider = pastEventItemMapperProvider;
  }
}
