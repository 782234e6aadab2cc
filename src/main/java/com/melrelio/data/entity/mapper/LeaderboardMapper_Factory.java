/*
 * Builds LeaderboardMapper objects from a LeaderMapper and a LeaderboardRewardMapper, both taken
 * from stored providers at each get(). The LeaderMapper is itself constructed with an AvatarMapper
 * and a LeaderboardsMapper.
 */
package com.melrelio.data.entity.mapper;

import javax.inject.Provider;

public final class LeaderboardMapper_Factory implements Provider {
  private final Provider<LeaderMapper> leaderMapperProvider;

  private final Provider<LeaderboardRewardMapper> rewardMapperProvider;

  public LeaderboardMapper_Factory(Provider<LeaderMapper> leaderMapperProvider,
      Provider<LeaderboardRewardMapper> rewardMapperProvider) {
    this.leaderMapperProvider = leaderMapperProvider;
    this.rewardMapperProvider = rewardMapperProvider;
  }

  @Override
  public LeaderboardMapper get() {
    // The leader mapper is requested before the reward mapper, in the same order as the
    // constructor's parameters.
    return newInstance(leaderMapperProvider.get(), rewardMapperProvider.get());
  }

  public static LeaderboardMapper_Factory create(Provider<LeaderMapper> leaderMapperProvider,
      Provider<LeaderboardRewardMapper> rewardMapperProvider) {
    return new LeaderboardMapper_Factory(leaderMapperProvider, rewardMapperProvider);
  }

  public static LeaderboardMapper newInstance(LeaderMapper leaderMapper,
      LeaderboardRewardMapper rewardMapper) {
    return new LeaderboardMapper(leaderMapper, rewardMapper);
  }
}
