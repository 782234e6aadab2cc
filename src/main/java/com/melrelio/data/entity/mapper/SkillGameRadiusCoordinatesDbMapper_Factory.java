/*
 * Supplies SkillGameRadiusCoordinatesDbMapper to Dagger without dependencies; the factory itself
 * is a single instance reached through create().
 */
package com.melrelio.data.entity.mapper;

import dagger.internal.Factory;

public final class SkillGameRadiusCoordinatesDbMapper_Factory implements Factory<SkillGameRadiusCoordinatesDbMapper> {
  @Override
  public SkillGameRadiusCoordinatesDbMapper get() {
    // Nothing is cached here: every get() returns a distinct mapper, so any sharing must be
    // arranged outside this factory.
    return newInstance();
  }

  public static SkillGameRadiusCoordinatesDbMapper_Factory create() {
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
