/*
 * Creates EventDetailLeadersStateHolder instances for Dagger from five providers: an events
 * repository, an event detail mapper, a collapsed leader view mapper, a leader item view mapper
 * and the paged list factory's Factory. Each get() resolves all five and passes them to the
 * constructor. The state holder thus gets the assisted Factory itself, not a paged list factory,
 * because create needs an event id, action consumer and view state that Dagger cannot supply.
 */
package com.melrelio.android.screen.game.eventDetail.leaders;

import com.melrelio.android.screen.common.view.event.mapper.EventDetailMapper;
import com.melrelio.android.screen.game.eventDetail.leaders.item.eventDetail.EventDetailLeaderItemViewMapper;
import com.melrelio.android.screen.game.eventDetail.leaders.item.eventDetailCollapsed.EventDetailLeaderCollapsedViewMapper;
import com.melrelio.domain.repository.EventsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailLeadersStateHolder_Factory implements Factory<EventDetailLeadersStateHolder> {
  public final Provider<EventsRepository> eventsRepositoryProvider;

  public final Provider<EventDetailMapper> eventDetailMapperProvider;

  public final Provider<EventDetailLeaderCollapsedViewMapper> eventDetailCollapsedViewMapperProvider;

  public final Provider<EventDetailLeaderItemViewMapper> eventLeaderItemViewMapperProvider;

  public final Provider<EventDetailLeadersPagedListFactory.Factory> pagedListFactoryProvider;

  public EventDetailLeadersStateHolder_Factory(Provider<EventsRepository> eventsRepositoryProvider,
      Provider<EventDetailMapper> eventDetailMapperProvider,
      Provider<EventDetailLeaderCollapsedViewMapper> eventDetailCollapsedViewMapperProvider,
      Provider<EventDetailLeaderItemViewMapper> eventLeaderItemViewMapperProvider,
      Provider<EventDetailLeadersPagedListFactory.Factory> pagedListFactoryProvider) {
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.eventDetailMapperProvider = eventDetailMapperProvider;
    this.eventDetailCollapsedViewMapperProvider = eventDetailCollapsedViewMapperProvider;
    this.eventLeaderItemViewMapperProvider = eventLeaderItemViewMapperProvider;
    this.pagedListFactoryProvider = pagedListFactoryProvider;
  }

  @Override
  public EventDetailLeadersStateHolder get() {
    // Argument order follows the constructor: repository, event detail mapper, collapsed mapper,
    // item mapper, paged list Factory; the two leader mapper types differ, so swapping them fails
    // to compile.
    return new EventDetailLeadersStateHolder(eventsRepositoryProvider.get(), eventDetailMapperProvider.get(), eventDetailCollapsedViewMapperProvider.get(), eventLeaderItemViewMapperProvider.get(), pagedListFactoryProvider.get());
  }
}
