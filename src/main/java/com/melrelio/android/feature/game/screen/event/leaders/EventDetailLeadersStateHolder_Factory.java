/*
 * Builds an EventDetailLeadersStateHolder for Dagger through the raw Provider interface. get()
 * pulls five dependencies from their providers: an event detail interactor, the event detail
 * mapper, the collapsed and item leader view mappers, and the assisted
 * EventDetailLeadersPagedListFactory.Factory. It passes them to the constructor by position. The
 * paged-list dependency is injected as a factory rather than a built instance, because its
 * create() needs an event id, an action consumer and a state flow that this class does not have.
 */
package com.melrelio.android.feature.game.screen.event.leaders;

import com.melrelio.android.feature.game.screen.event.detail.mapper.EventDetailMapper;
import com.melrelio.android.feature.game.screen.event.leaders.item.eventDetail.EventDetailLeaderItemViewMapper;
import com.melrelio.android.feature.game.screen.event.leaders.item.eventDetailCollapsed.EventDetailLeaderCollapsedViewMapper;
import com.melrelio.domain.interactor.EventDetailInteractor;

import javax.inject.Provider;

/**
 * Raw Provider: get() returns an Object, and every call creates a new state holder.
 */
public final class EventDetailLeadersStateHolder_Factory implements Provider {
   public final Provider<EventDetailInteractor> eventDetailInteractorProvider;

   public final Provider<EventDetailMapper> eventDetailMapperProvider;

   public final Provider<EventDetailLeaderCollapsedViewMapper> eventDetailCollapsedViewMapperProvider;

   public final Provider<EventDetailLeaderItemViewMapper> eventLeaderItemViewMapperProvider;

   public final Provider<EventDetailLeadersPagedListFactory.Factory> pagedListFactoryProvider;

   public EventDetailLeadersStateHolder_Factory(
      Provider<EventDetailInteractor> eventDetailInteractorProvider,
      Provider<EventDetailMapper> eventDetailMapperProvider,
      Provider<EventDetailLeaderCollapsedViewMapper> eventDetailCollapsedViewMapperProvider,
      Provider<EventDetailLeaderItemViewMapper> eventLeaderItemViewMapperProvider,
      Provider<EventDetailLeadersPagedListFactory.Factory> pagedListFactoryProvider) {
    this.eventDetailInteractorProvider = eventDetailInteractorProvider;
    this.eventDetailMapperProvider = eventDetailMapperProvider;
    this.eventDetailCollapsedViewMapperProvider = eventDetailCollapsedViewMapperProvider;
    this.eventLeaderItemViewMapperProvider = eventLeaderItemViewMapperProvider;
    this.pagedListFactoryProvider = pagedListFactoryProvider;
  }

  @Override
  public Object get() {
    // All five dependencies are resolved before construction; if any provider throws, no state
    // holder is built.
    EventDetailInteractor eventDetailInteractor = eventDetailInteractorProvider.get();
    // The same EventDetailMapper type also feeds EventDetailStateHolder, so the leaders screen and
    // the detail screen map events with one mapper class.
    EventDetailMapper eventDetailMapper = eventDetailMapperProvider.get();
    EventDetailLeaderCollapsedViewMapper eventDetailCollapsedViewMapper = eventDetailCollapsedViewMapperProvider.get();
    EventDetailLeaderItemViewMapper eventLeaderItemViewMapper = eventLeaderItemViewMapperProvider.get();
    EventDetailLeadersPagedListFactory.Factory pagedListFactory = pagedListFactoryProvider.get();
    return new EventDetailLeadersStateHolder(eventDetailInteractor, eventDetailMapper, eventDetailCollapsedViewMapper, eventLeaderItemViewMapper, pagedListFactory);
  }
}
