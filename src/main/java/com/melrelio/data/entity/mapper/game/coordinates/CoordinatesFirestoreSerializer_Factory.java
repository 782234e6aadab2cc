/*
 * Provides CoordinatesFirestoreSerializer objects as a javax.inject Provider; each get call goes
 * through newInstance and returns a new serializer. SkillGameRadiusCoordinatesMapper_Factory takes
 * a provider of this type.
 */
package com.melrelio.data.entity.mapper.game.coordinates;

import javax.inject.Provider;

public final class CoordinatesFirestoreSerializer_Factory implements Provider<CoordinatesFirestoreSerializer> {
  @Override
  public CoordinatesFirestoreSerializer get() {
    return newInstance();
  }

  public static CoordinatesFirestoreSerializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoordinatesFirestoreSerializer newInstance() {
    return new CoordinatesFirestoreSerializer();
  }

  public static final class InstanceHolder {
    /**
     * Built once by the JVM on first use of InstanceHolder.
     */
    private static final CoordinatesFirestoreSerializer_Factory INSTANCE = new CoordinatesFirestoreSerializer_Factory();

    private InstanceHolder() {}
  }
}
