/*
 * Creates CoordinatesMapper objects, which have no dependencies. create hands out a single factory
 * from InstanceHolder, initialized by the JVM on first use, and get delegates to newInstance for a
 * new mapper.
 */
package com.melrelio.data.entity.mapper;

import dagger.internal.Factory;

public final class CoordinatesMapper_Factory implements Factory<CoordinatesMapper> {
  @Override
  public CoordinatesMapper get() {
    return newInstance();
  }

  public static CoordinatesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoordinatesMapper newInstance() {
    return new CoordinatesMapper();
  }

  public static final class InstanceHolder {
    private static final CoordinatesMapper_Factory INSTANCE = new CoordinatesMapper_Factory();

    private InstanceHolder() {}
  }
}
