/*
 * Builds GameInEventModelMapper instances from three providers: a coordinates serializer, a
 * skill-game coordinates mapper and an abilities mapper. The providers are held unresolved until
 * get, which takes one value from each and passes them to newInstance, the only place the mapper
 * is constructed. Callers holding the three collaborators can use newInstance and bypass the
 * providers.
 */
package com.melrelio.data.entity.mapper.game;

import com.melrelio.data.entity.firestore.CoordinatesEntity;
import com.melrelio.data.entity.firestore.SkillGameInfoEntity;
import com.melrelio.data.entity.mapper.game.abilities.GameAbilityFirestoreEntitiesMapper;
import com.melrelio.domain.Mapper;
import com.melrelio.domain.Serializer;
import com.melrelio.domain.model.SkillGameRadiusCoordinatesModel;
import com.melrelio.domain.values.NormalizedCoordinates;

import javax.inject.Provider;

public final class GameInEventModelMapper_Factory implements Provider<GameInEventModelMapper> {
  /**
   * Typed by the Serializer interface over CoordinatesEntity and NormalizedCoordinates, so any
   * implementation bound to that exact generic pairing is accepted here.
   */
  private final Provider<Serializer<CoordinatesEntity, NormalizedCoordinates>> coordinatesMapperProvider;

  /**
   * Typed by the Mapper interface, so any implementation turning a SkillGameInfoEntity into a
   * SkillGameRadiusCoordinatesModel is accepted.
   */
  private final Provider<Mapper<SkillGameInfoEntity, SkillGameRadiusCoordinatesModel>> skillGameCoordinatesMapperProvider;

  private final Provider<GameAbilityFirestoreEntitiesMapper> gameAbilitiesMapperProvider;

  public GameInEventModelMapper_Factory(
      Provider<Serializer<CoordinatesEntity, NormalizedCoordinates>> coordinatesMapperProvider,
      Provider<Mapper<SkillGameInfoEntity, SkillGameRadiusCoordinatesModel>> skillGameCoordinatesMapperProvider,
      Provider<GameAbilityFirestoreEntitiesMapper> gameAbilitiesMapperProvider) {
    this.coordinatesMapperProvider = coordinatesMapperProvider;
    this.skillGameCoordinatesMapperProvider = skillGameCoordinatesMapperProvider;
    this.gameAbilitiesMapperProvider = gameAbilitiesMapperProvider;
  }

  @Override
  public GameInEventModelMapper get() {
    // Resolves all three providers on every call and returns a new mapper; nothing is cached, and
    // a failure in any provider aborts before construction.
    return newInstance(coordinatesMapperProvider.get(), skillGameCoordinatesMapperProvider.get(), gameAbilitiesMapperProvider.get());
  }

  public static GameInEventModelMapper_Factory create(
      Provider<Serializer<CoordinatesEntity, NormalizedCoordinates>> coordinatesMapperProvider,
      Provider<Mapper<SkillGameInfoEntity, SkillGameRadiusCoordinatesModel>> skillGameCoordinatesMapperProvider,
      Provider<GameAbilityFirestoreEntitiesMapper> gameAbilitiesMapperProvider) {
    return new GameInEventModelMapper_Factory(coordinatesMapperProvider, skillGameCoordinatesMapperProvider, gameAbilitiesMapperProvider);
  }

  public static GameInEventModelMapper newInstance(
      Serializer<CoordinatesEntity, NormalizedCoordinates> coordinatesMapper,
      Mapper<SkillGameInfoEntity, SkillGameRadiusCoordinatesModel> skillGameCoordinatesMapper,
      GameAbilityFirestoreEntitiesMapper gameAbilitiesMapper) {
    // Argument order follows the GameInEventModelMapper constructor, so a change there must be
    // mirrored in get and create.
    return new GameInEventModelMapper(coordinatesMapper, skillGameCoordinatesMapper, gameAbilitiesMapper);
  }
}
