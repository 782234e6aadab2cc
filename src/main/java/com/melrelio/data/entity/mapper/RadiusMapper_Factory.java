/*
 * Dagger factory for RadiusMapper with no dependencies: create() returns one shared factory, and
 * each get() still constructs a separate RadiusMapper.
 */
package com.melrelio.data.entity.mapper;

import dagger.internal.Factory;

public final class RadiusMapper_Factory implements Factory<RadiusMapper> {
  @Override
  public RadiusMapper get() {
    return newInstance();
  }

  public static RadiusMapper_Factory create() {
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
