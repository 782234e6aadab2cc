/*
 * Builds GameScoreApiMapper objects, each given a GameActiveAbilitiesMapper drawn from the stored
 * provider when get runs. The provider is kept rather than a mapper, so no abilities mapper is
 * created until get is first called.
 */
package com.melrelio.data.entity.mapper.game.score;

import com.melrelio.data.entity.mapper.game.abilities.GameActiveAbilitiesMapper;

import javax.inject.Provider;

public final class GameScoreApiMapper_Factory implements Provider<GameScoreApiMapper> {
  private final Provider<GameActiveAbilitiesMapper> activeAbilitiesMapperProvider;

  public GameScoreApiMapper_Factory(
      Provider<GameActiveAbilitiesMapper> activeAbilitiesMapperProvider) {
    this.activeAbilitiesMapperProvider = activeAbilitiesMapperProvider;
  }

  @Override
  public GameScoreApiMapper get() {
    // One provider lookup per call; with GameActiveAbilitiesMapper_Factory as the provider, each
    // score mapper receives a fresh abilities mapper.
    return newInstance(activeAbilitiesMapperProvider.get());
  }

  public static GameScoreApiMapper_Factory create(
      Provider<GameActiveAbilitiesMapper> activeAbilitiesMapperProvider) {
    return new GameScoreApiMapper_Factory(activeAbilitiesMapperProvider);
  }

  public static GameScoreApiMapper newInstance(GameActiveAbilitiesMapper activeAbilitiesMapper) {
    return new GameScoreApiMapper(activeAbilitiesMapper);
  }
}
