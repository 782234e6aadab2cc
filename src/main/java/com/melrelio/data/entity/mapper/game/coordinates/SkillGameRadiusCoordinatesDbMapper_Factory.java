/*
 * Provides SkillGameRadiusCoordinatesDbMapper objects as a javax.inject Provider, creating a new
 * one per get call. GameWithAbilitiesDbMapper_Factory expects a provider of this type as its first
 * argument.
 */
package com.melrelio.data.entity.mapper.game.coordinates;

import javax.inject.Provider;

public final class SkillGameRadiusCoordinatesDbMapper_Factory implements Provider<SkillGameRadiusCoordinatesDbMapper> {
  @Override
  public SkillGameRadiusCoordinatesDbMapper get() {
    return newInstance();
  }

  public static SkillGameRadiusCoordinatesDbMapper_Factory create() {
    // Shared factory, created lazily through the holder class below.
    return InstanceHolder.INSTANCE;
  }

  public static SkillGameRadiusCoordinatesDbMapper newInstance() {
    return new SkillGameRadiusCoordinatesDbMapper();
  }

  public static final class InstanceHolder {
    private static final SkillGameRadiusCoordinatesDbMapper_Factory INSTANCE = new SkillGameRadiusCoordinatesDbMapper_Factory();

    private InstanceHolder() {}
  }
}
