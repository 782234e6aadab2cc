/*
 * Produces CoordinatesSerializer instances, which take no constructor arguments, so no providers
 * are stored. create always returns the same factory from InstanceHolder, but each get call still
 * builds a separate serializer.
 */
package com.melrelio.data.entity.mapper;

import dagger.internal.Factory;

public final class CoordinatesSerializer_Factory implements Factory<CoordinatesSerializer> {
  @Override
  public CoordinatesSerializer get() {
    return newInstance();
  }

  public static CoordinatesSerializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoordinatesSerializer newInstance() {
    return new CoordinatesSerializer();
  }

  public static final class InstanceHolder {
    private static final CoordinatesSerializer_Factory INSTANCE = new CoordinatesSerializer_Factory();

    private InstanceHolder() {}
  }
}
