/*
 * Implements EventDetailLeadersPagedListFactory.Factory: create joins a per-call event id, action
 * consumer and view-state flow with a leaderboard repository and leader item mapper from
 * providers. It produces a new paged list factory on every call.
 */
package com.melrelio.android.screen.game.eventDetail.leaders;

import com.melrelio.android.screen.common.ActionConsumer;
import com.melrelio.android.screen.game.eventDetail.leaders.item.LeaderItemViewMapper;
import com.melrelio.domain.repository.LeaderboardRepository;

import javax.inject.Provider;

import kotlinx.coroutines.flow.StateFlow;

public final class EventDetailLeadersPagedListFactory_AssistedFactory implements EventDetailLeadersPagedListFactory.Factory {
  public final Provider<LeaderboardRepository> leaderboardRepository;

  public final Provider<LeaderItemViewMapper> leaderItemMapper;

  public EventDetailLeadersPagedListFactory_AssistedFactory(
      Provider<LeaderboardRepository> leaderboardRepository,
      Provider<LeaderItemViewMapper> leaderItemMapper) {
    this.leaderboardRepository = leaderboardRepository;
    this.leaderItemMapper = leaderItemMapper;
  }

  @Override
  public EventDetailLeadersPagedListFactory create(long eventId,
      ActionConsumer<? super EventDetailLeadersAction> action,
      StateFlow<EventDetailLeadersViewState> viewState) {
    // The providers are read on every create call, so the repository and mapper are fetched for
    // each paged list factory rather than once for this object.
    return new EventDetailLeadersPagedListFactory(eventId, action, viewState, leaderboardRepository.get(), leaderItemMapper.get());
  }
}
