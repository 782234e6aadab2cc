/*
 * Gives Dagger new EventDetailLeadersPagedListFactory_AssistedFactory objects. It forwards its two
 * stored providers unchanged, so the repository and mapper are resolved only when create is called
 * on the result.
 */
package com.melrelio.android.screen.game.eventDetail.leaders;

import com.melrelio.android.screen.game.eventDetail.leaders.item.LeaderItemViewMapper;
import com.melrelio.domain.repository.LeaderboardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailLeadersPagedListFactory_AssistedFactory_Factory implements Factory<EventDetailLeadersPagedListFactory_AssistedFactory> {
  public final Provider<LeaderboardRepository> leaderboardRepositoryProvider;

  public final Provider<LeaderItemViewMapper> leaderItemMapperProvider;

  public EventDetailLeadersPagedListFactory_AssistedFactory_Factory(
      Provider<LeaderboardRepository> leaderboardRepositoryProvider,
      Provider<LeaderItemViewMapper> leaderItemMapperProvider) {
    this.leaderboardRepositoryProvider = leaderboardRepositoryProvider;
    this.leaderItemMapperProvider = leaderItemMapperProvider;
  }

  @Override
  public EventDetailLeadersPagedListFactory_AssistedFactory get() {
    // Constructor order is repository provider, then mapper provider, matching the assisted
    // factory's parameters; the types differ, so a swap would not compile.
    return new EventDetailLeadersPagedListFactory_AssistedFactory(leaderboardRepositoryProvider, leaderItemMapperProvider);
  }
}
