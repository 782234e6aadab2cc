/*
 * Keeps the leaderboard repository and leader item mapper providers for
 * EventDetailLeadersPagedListFactory_Factory_Impl, which reads them on every create() call; this
 * class only stores them and builds nothing.
 */
package com.melrelio.android.feature.game.screen.event.leaders;

import com.melrelio.android.feature.game.screen.event.leaders.item.LeaderItemViewMapper;
import com.melrelio.domain.repository.LeaderboardRepository;

import javax.inject.Provider;

public final class EventDetailLeadersPagedListFactory_Factory {
   public final Provider<LeaderboardRepository> leaderboardRepositoryProvider;

   public final Provider<LeaderItemViewMapper> leaderItemMapperProvider;

   /**
    * Assignment only; no provider is called here.
    */
   public EventDetailLeadersPagedListFactory_Factory(
      Provider<LeaderboardRepository> leaderboardRepositoryProvider,
      Provider<LeaderItemViewMapper> leaderItemMapperProvider) {
    this.leaderboardRepositoryProvider = leaderboardRepositoryProvider;
    this.leaderItemMapperProvider = leaderItemMapperProvider;
  }
}
