/*
 * Builds GameWithAbilitiesDbMapper objects by pulling one SkillGameRadiusCoordinatesDbMapper and
 * one GameAbilityDbMapper from the two stored providers and passing them to the mapper's
 * constructor. Unlike the no-argument factories, create returns a new factory each time rather
 * than a shared one, because its result depends on the providers given.
 */
package com.melrelio.data.entity.mapper.game.abilities;

import com.melrelio.data.entity.mapper.game.coordinates.SkillGameRadiusCoordinatesDbMapper;

import javax.inject.Provider;

public final class GameWithAbilitiesDbMapper_Factory implements Provider<GameWithAbilitiesDbMapper> {
  private final Provider<SkillGameRadiusCoordinatesDbMapper> skillGameRadiusCoordinatesDbMapperProvider;

  private final Provider<GameAbilityDbMapper> abilityDbMapperProvider;

  public GameWithAbilitiesDbMapper_Factory(
      Provider<SkillGameRadiusCoordinatesDbMapper> skillGameRadiusCoordinatesDbMapperProvider,
      Provider<GameAbilityDbMapper> abilityDbMapperProvider) {
    this.skillGameRadiusCoordinatesDbMapperProvider = skillGameRadiusCoordinatesDbMapperProvider;
    this.abilityDbMapperProvider = abilityDbMapperProvider;
  }

  @Override
  public GameWithAbilitiesDbMapper get() {
    // Both providers are queried on every call, so the providers passed in decide whether the
    // returned mappers share dependencies.
    return newInstance(skillGameRadiusCoordinatesDbMapperProvider.get(), abilityDbMapperProvider.get());
  }

  public static GameWithAbilitiesDbMapper_Factory create(
      Provider<SkillGameRadiusCoordinatesDbMapper> skillGameRadiusCoordinatesDbMapperProvider,
      Provider<GameAbilityDbMapper> abilityDbMapperProvider) {
    return new GameWithAbilitiesDbMapper_Factory(skillGameRadiusCoordinatesDbMapperProvider, abilityDbMapperProvider);
  }

  public static GameWithAbilitiesDbMapper newInstance(
      SkillGameRadiusCoordinatesDbMapper skillGameRadiusCoordinatesDbMapper,
      GameAbilityDbMapper abilityDbMapper) {
    return new GameWithAbilitiesDbMapper(skillGameRadiusCoordinatesDbMapper, abilityDbMapper);
  }
}
