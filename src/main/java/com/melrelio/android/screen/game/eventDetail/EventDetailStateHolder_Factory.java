/*
 * Creates EventDetailStateHolder objects for Dagger by pulling a coroutine scope, an events
 * repository and an event detail mapper from their providers and passing them to the constructor
 * in that order.
 */
package com.melrelio.android.screen.game.eventDetail;

import com.melrelio.android.screen.common.view.event.mapper.EventDetailMapper;
import com.melrelio.domain.repository.EventsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class EventDetailStateHolder_Factory implements Factory<EventDetailStateHolder> {
  public final Provider<CoroutineScope> viewModelScopeProvider;

  public final Provider<EventsRepository> eventsRepositoryProvider;

  public final Provider<EventDetailMapper> eventDetailMapperProvider;

  public EventDetailStateHolder_Factory(Provider<CoroutineScope> viewModelScopeProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<EventDetailMapper> eventDetailMapperProvider) {
    this.viewModelScopeProvider = viewModelScopeProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.eventDetailMapperProvider = eventDetailMapperProvider;
  }

  @Override
  public EventDetailStateHolder get() {
    // Each call asks every provider again, so whether two state holders share a scope or
    // repository depends on how those providers are bound, not on this class.
    return new EventDetailStateHolder(viewModelScopeProvider.get(), eventsRepositoryProvider.get(), eventDetailMapperProvider.get());
  }
}
