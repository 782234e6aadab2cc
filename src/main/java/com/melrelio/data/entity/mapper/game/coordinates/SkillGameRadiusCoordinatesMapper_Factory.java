/*
 * Builds SkillGameRadiusCoordinatesMapper objects from a CoordinatesFirestoreSerializer and a
 * RadiusMapper, each taken from its own stored provider at get time. The factory holds no mapper
 * itself, so every get call asks both providers again and constructs a new mapper.
 */
package com.melrelio.data.entity.mapper.game.coordinates;

import javax.inject.Provider;

public final class SkillGameRadiusCoordinatesMapper_Factory implements Provider<SkillGameRadiusCoordinatesMapper> {
  private final Provider<CoordinatesFirestoreSerializer> coordinatesFirestoreSerializerProvider;

  private final Provider<RadiusMapper> radiusMapperProvider;

  public SkillGameRadiusCoordinatesMapper_Factory(
      Provider<CoordinatesFirestoreSerializer> coordinatesFirestoreSerializerProvider,
      Provider<RadiusMapper> radiusMapperProvider) {
    this.coordinatesFirestoreSerializerProvider = coordinatesFirestoreSerializerProvider;
    this.radiusMapperProvider = radiusMapperProvider;
  }

  @Override
  public SkillGameRadiusCoordinatesMapper get() {
    // The serializer is fetched before the radius mapper, matching the constructor's parameter
    // order.
    return newInstance(coordinatesFirestoreSerializerProvider.get(), radiusMapperProvider.get());
  }

  public static SkillGameRadiusCoordinatesMapper_Factory create(
      Provider<CoordinatesFirestoreSerializer> coordinatesFirestoreSerializerProvider,
      Provider<RadiusMapper> radiusMapperProvider) {
    // A new factory per call, since it wraps the providers passed in.
    return new SkillGameRadiusCoordinatesMapper_Factory(coordinatesFirestoreSerializerProvider, radiusMapperProvider);
  }

  public static SkillGameRadiusCoordinatesMapper newInstance(
      CoordinatesFirestoreSerializer coordinatesFirestoreSerializer, RadiusMapper radiusMapper) {
    return new SkillGameRadiusCoordinatesMapper(coordinatesFirestoreSerializer, radiusMapper);
  }
}
