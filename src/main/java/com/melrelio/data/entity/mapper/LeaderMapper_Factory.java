/*
 * Builds LeaderMapper objects from two collaborators, an AvatarMapper and a LeaderboardsMapper,
 * each taken from its own stored provider when get() runs.
 */
package com.melrelio.data.entity.mapper;

import javax.inject.Provider;

public final class LeaderMapper_Factory implements Provider {
  private final Provider<AvatarMapper> avatarMediaMapperProvider;

  private final Provider<LeaderboardsMapper> leaderboardsMapperProvider;

  public LeaderMapper_Factory(Provider<AvatarMapper> avatarMediaMapperProvider,
      Provider<LeaderboardsMapper> leaderboardsMapperProvider) {
    this.avatarMediaMapperProvider = avatarMediaMapperProvider;
    this.leaderboardsMapperProvider = leaderboardsMapperProvider;
  }

  @Override
  public LeaderMapper get() {
    // The providers are queried in argument order, avatar first and then leaderboards. Both are
    // asked again on every call, so nothing is reused across get() calls unless a provider reuses
    // it.
    return newInstance(avatarMediaMapperProvider.get(), leaderboardsMapperProvider.get());
  }

  public static LeaderMapper_Factory create(Provider<AvatarMapper> avatarMediaMapperProvider,
      Provider<LeaderboardsMapper> leaderboardsMapperProvider) {
    return new LeaderMapper_Factory(avatarMediaMapperProvider, leaderboardsMapperProvider);
  }

  public static LeaderMapper newInstance(AvatarMapper avatarMediaMapper,
      LeaderboardsMapper leaderboardsMapper) {
    return new LeaderMapper(avatarMediaMapper, leaderboardsMapper);
  }
}
