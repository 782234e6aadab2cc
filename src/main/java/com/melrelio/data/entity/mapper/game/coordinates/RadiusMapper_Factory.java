/*
 * Supplies RadiusMapper objects through javax.inject's Provider, a new one on every get call; it
 * feeds SkillGameRadiusCoordinatesMapper_Factory.
 */
package com.melrelio.data.entity.mapper.game.coordinates;

import javax.inject.Provider;

public final class RadiusMapper_Factory implements Provider<RadiusMapper> {
  @Override
  public RadiusMapper get() {
    return newInstance();
  }

  public static RadiusMapper_Factory create() {
    // Always the same factory instance, created lazily.
    return InstanceHolder.INSTANCE;
  }

  public static RadiusMapper newInstance() {
    return new RadiusMapper();
  }

  public static final class InstanceHolder {
    private static final RadiusMapper_Factory INSTANCE = new RadiusMapper_Factory();

    private InstanceHolder() {}
  }
}
