/*
 * Builds SkillGameRadiusCoordinatesMapper objects for Dagger from two collaborators, a
 * CoordinatesSerializer and a RadiusMapper, each pulled from its own provider. Unlike the
 * dependency-free mapper factories, create() makes a new factory per call rather than returning a
 * shared one, because each factory keeps its own pair of providers.
 */
package com.melrelio.data.entity.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkillGameRadiusCoordinatesMapper_Factory implements Factory<SkillGameRadiusCoordinatesMapper> {
  private final Provider<CoordinatesSerializer> coordinatesFirestoreSerializerProvider;

  private final Provider<RadiusMapper> radiusMapperProvider;

  public SkillGameRadiusCoordinatesMapper_Factory(
      Provider<CoordinatesSerializer> coordinatesFirestoreSerializerProvider,
      Provider<RadiusMapper> radiusMapperProvider) {
    this.coordinatesFirestoreSerializerProvider = coordinatesFirestoreSerializerProvider;
    this.radiusMapperProvider = radiusMapperProvider;
  }

  @Override
  public SkillGameRadiusCoordinatesMapper get() {
    // Both providers are queried on each call, in constructor argument order: serializer first,
    // then radius mapper, giving a new mapper every time.
    return newInstance(coordinatesFirestoreSerializerProvider.get(), radiusMapperProvider.get());
  }

  public static SkillGameRadiusCoordinatesMapper_Factory create(
      Provider<CoordinatesSerializer> coordinatesFirestoreSerializerProvider,
      Provider<RadiusMapper> radiusMapperProvider) {
    return new SkillGameRadiusCoordinatesMapper_Factory(coordinatesFirestoreSerializerProvider, radiusMapperProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies and do not need the
   * providers.
   */
  public static SkillGameRadiusCoordinatesMapper newInstance(
      CoordinatesSerializer coordinatesFirestoreSerializer, RadiusMapper radiusMapper) {
    return new SkillGameRadiusCoordinatesMapper(coordinatesFirestoreSerializer, radiusMapper);
  }
}
