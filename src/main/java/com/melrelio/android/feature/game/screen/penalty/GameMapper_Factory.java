/*
 * Builds a GameMapper from a SkillGameMapper and a GameRoundsMapper, each pulled from its own
 * provider.
 */
package com.melrelio.android.feature.game.screen.penalty;

import javax.inject.Provider;

public final class GameMapper_Factory implements Provider {
  public final Provider<SkillGameMapper> skillGameMapperProvider;

  public final Provider<GameRoundsMapper> gameRoundsMapperProvider;

  public GameMapper_Factory(Provider<SkillGameMapper> skillGameMapperProvider,
      Provider<GameRoundsMapper> gameRoundsMapperProvider) {
    this.skillGameMapperProvider = skillGameMapperProvider;
    this.gameRoundsMapperProvider = gameRoundsMapperProvider;
  }

  @Override
  public Object get() {
    // Both providers are asked again on every get. Each GameMapper therefore receives whatever
    // fresh or shared mapper instance those providers return.
    return new GameMapper(skillGameMapperProvider.get(), gameRoundsMapperProvider.get());
  }
}
