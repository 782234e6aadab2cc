/*
 * Supplies CoordinatesApiMapper objects via javax.inject's Provider, constructing a fresh,
 * dependency-free mapper on every get call.
 */
package com.melrelio.data.entity.mapper.game.coordinates;

import javax.inject.Provider;

public final class CoordinatesApiMapper_Factory implements Provider<CoordinatesApiMapper> {
  @Override
  public CoordinatesApiMapper get() {
    return newInstance();
  }

  public static CoordinatesApiMapper_Factory create() {
    // Returns the single factory from InstanceHolder rather than allocating one per call.
    return InstanceHolder.INSTANCE;
  }

  public static CoordinatesApiMapper newInstance() {
    return new CoordinatesApiMapper();
  }

  public static final class InstanceHolder {
    private static final CoordinatesApiMapper_Factory INSTANCE = new CoordinatesApiMapper_Factory();

    private InstanceHolder() {}
  }
}
