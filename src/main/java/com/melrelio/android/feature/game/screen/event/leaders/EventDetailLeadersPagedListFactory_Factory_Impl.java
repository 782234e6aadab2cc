/*
 * Implements the assisted EventDetailLeadersPagedListFactory.Factory. create() combines the
 * caller's event id, action consumer and view-state flow with a leaderboard repository and a
 * leader item mapper pulled from the delegate's providers, and returns a new paged-list factory
 * each time. The static create() wraps one Impl as a Provider through InstanceFactory so the graph
 * can inject it.
 */
package com.melrelio.android.feature.game.screen.event.leaders;

import com.melrelio.android.feature.game.screen.event.leaders.item.LeaderItemViewMapper;
import com.melrelio.android.screen.common.ActionConsumer;
import com.melrelio.domain.repository.LeaderboardRepository;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlinx.coroutines.flow.StateFlow;

public final class EventDetailLeadersPagedListFactory_Factory_Impl implements EventDetailLeadersPagedListFactory.Factory {
  public final EventDetailLeadersPagedListFactory_Factory delegateFactory;

  public EventDetailLeadersPagedListFactory_Factory_Impl(
      EventDetailLeadersPagedListFactory_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EventDetailLeadersPagedListFactory create(long eventId,
      ActionConsumer<? super EventDetailLeadersAction> actionConsumer,
      StateFlow<EventDetailLeadersViewState> stateEmitter) {
    // Dependencies are fetched on every call, so each paged-list factory, whatever its eventId,
    // gets the instances the providers yield at that moment.
    LeaderboardRepository leaderboardRepository = delegateFactory.leaderboardRepositoryProvider.get();
    LeaderItemViewMapper leaderItemMapper = delegateFactory.leaderItemMapperProvider.get();
    return new EventDetailLeadersPagedListFactory(eventId, actionConsumer, stateEmitter, leaderboardRepository, leaderItemMapper);
  }

  public static Provider<EventDetailLeadersPagedListFactory.Factory> create(EventDetailLeadersPagedListFactory_Factory delegateFactory) {
    return InstanceFactory.create(new EventDetailLeadersPagedListFactory_Factory_Impl(delegateFactory));
  }
}
