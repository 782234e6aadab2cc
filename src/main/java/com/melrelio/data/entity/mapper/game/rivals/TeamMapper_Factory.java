/*
 * Builds TeamMapper objects, each wrapping a TeamLeaderMapper obtained from the stored provider at
 * the moment get is called.
 */
package com.melrelio.data.entity.mapper.game.rivals;

import javax.inject.Provider;

public final class TeamMapper_Factory implements Provider<TeamMapper> {
  private final Provider<TeamLeaderMapper> teamLeaderMapperProvider;

  public TeamMapper_Factory(Provider<TeamLeaderMapper> teamLeaderMapperProvider) {
    this.teamLeaderMapperProvider = teamLeaderMapperProvider;
  }

  @Override
  public TeamMapper get() {
    // Asks the provider on every call, so a provider that returns new objects gives each
    // TeamMapper its own leader mapper.
    return newInstance(teamLeaderMapperProvider.get());
  }

  public static TeamMapper_Factory create(Provider<TeamLeaderMapper> teamLeaderMapperProvider) {
    return new TeamMapper_Factory(teamLeaderMapperProvider);
  }

  public static TeamMapper newInstance(TeamLeaderMapper teamLeaderMapper) {
    return new TeamMapper(teamLeaderMapper);
  }
}
