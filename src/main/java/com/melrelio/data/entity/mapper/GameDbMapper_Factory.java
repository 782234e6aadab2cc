/*
 * Produces a GameDbMapper that depends on a SkillGameRadiusCoordinatesDbMapper. The provider for
 * that dependency is kept by the constructor or by create and queried once per get call.
 */
package com.melrelio.data.entity.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameDbMapper_Factory implements Factory<GameDbMapper> {
  private final Provider<SkillGameRadiusCoordinatesDbMapper> skillGameRadiusCoordinatesDbMapperProvider;

  public GameDbMapper_Factory(
      Provider<SkillGameRadiusCoordinatesDbMapper> skillGameRadiusCoordinatesDbMapperProvider) {
    this.skillGameRadiusCoordinatesDbMapperProvider = skillGameRadiusCoordinatesDbMapperProvider;
  }

  @Override
  public GameDbMapper get() {
    return newInstance(skillGameRadiusCoordinatesDbMapperProvider.get());
  }

  public static GameDbMapper_Factory create(
      Provider<SkillGameRadiusCoordinatesDbMapper> skillGameRadiusCoordinatesDbMapperProvider) {
    return new GameDbMapper_Factory(skillGameRadiusCoordinatesDbMapperProvider);
  }

  public static GameDbMapper newInstance(
      SkillGameRadiusCoordinatesDbMapper skillGameRadiusCoordinatesDbMapper) {
    // The mapper passed here goes straight to the GameDbMapper constructor, so a caller using
    // newInstance directly decides which coordinates mapper the game mapper uses.
    return new GameDbMapper(skillGameRadiusCoordinatesDbMapper);
  }
}
