/*
 * Builds a GameInEventModelMapper from two collaborators typed by interface rather than by
 * concrete class: a Serializer between CoordinatesEntity and NormalizedCoordinates, and a Mapper
 * from SkillGameInfoEntity to SkillGameRadiusCoordinatesModel. Any binding of those generic
 * interfaces can therefore be injected. The factory stores both providers, resolves them on each
 * get call and passes them to newInstance.
 */
package com.melrelio.data.entity.mapper;

import com.melrelio.data.entity.firestore.CoordinatesEntity;
import com.melrelio.data.entity.firestore.SkillGameInfoEntity;
import com.melrelio.domain.Mapper;
import com.melrelio.domain.Serializer;
import com.melrelio.domain.model.SkillGameRadiusCoordinatesModel;
import com.melrelio.domain.values.NormalizedCoordinates;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameInEventModelMapper_Factory implements Factory<GameInEventModelMapper> {
  /**
   * Injected as Serializer<CoordinatesEntity, NormalizedCoordinates>, so a binding for exactly
   * these type arguments is needed to satisfy this provider.
   */
  private final Provider<Serializer<CoordinatesEntity, NormalizedCoordinates>> coordinatesMapperProvider;

  private final Provider<Mapper<SkillGameInfoEntity, SkillGameRadiusCoordinatesModel>> skillGameCoordinatesMapperProvider;

  public GameInEventModelMapper_Factory(
      Provider<Serializer<CoordinatesEntity, NormalizedCoordinates>> coordinatesMapperProvider,
      Provider<Mapper<SkillGameInfoEntity, SkillGameRadiusCoordinatesModel>> skillGameCoordinatesMapperProvider) {
    this.coordinatesMapperProvider = coordinatesMapperProvider;
    this.skillGameCoordinatesMapperProvider = skillGameCoordinatesMapperProvider;
  }

  @Override
  public GameInEventModelMapper get() {
    return newInstance(coordinatesMapperProvider.get(), skillGameCoordinatesMapperProvider.get());
  }

  public static GameInEventModelMapper_Factory create(
      Provider<Serializer<CoordinatesEntity, NormalizedCoordinates>> coordinatesMapperProvider,
      Provider<Mapper<SkillGameInfoEntity, SkillGameRadiusCoordinatesModel>> skillGameCoordinatesMapperProvider) {
    return new GameInEventModelMapper_Factory(coordinatesMapperProvider, skillGameCoordinatesMapperProvider);
  }

  public static GameInEventModelMapper newInstance(
      Serializer<CoordinatesEntity, NormalizedCoordinates> coordinatesMapper,
      Mapper<SkillGameInfoEntity, SkillGameRadiusCoordinatesModel> skillGameCoordinatesMapper) {
    // The serializer is passed first and the skill game mapper second, matching the
    // GameInEventModelMapper constructor.
    return new GameInEventModelMapper(coordinatesMapper, skillGameCoordinatesMapper);
  }
}
