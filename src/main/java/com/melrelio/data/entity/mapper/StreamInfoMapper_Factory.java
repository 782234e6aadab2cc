/*
 * Provides StreamInfoMapper objects, which have no dependencies. Each get() returns a newly built
 * mapper, while create() returns the single factory that the holder class makes on first use.
 */
package com.melrelio.data.entity.mapper;

import javax.inject.Provider;

public final class StreamInfoMapper_Factory implements Provider {
  @Override
  public StreamInfoMapper get() {
    return newInstance();
  }

  public static StreamInfoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StreamInfoMapper newInstance() {
    return new StreamInfoMapper();
  }

  public static final class InstanceHolder {
    private static final StreamInfoMapper_Factory INSTANCE = new StreamInfoMapper_Factory();

    private InstanceHolder() {}
  }
}
