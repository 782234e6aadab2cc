/*
 * Provides RealTimeUserMapper objects, which have no dependencies. Each get() call makes a new
 * one, while create() returns a single factory created by the holder class on first use.
 */
package com.melrelio.data.entity.mapper;

import javax.inject.Provider;

public final class RealTimeUserMapper_Factory implements Provider {
  @Override
  public RealTimeUserMapper get() {
    return newInstance();
  }

  public static RealTimeUserMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealTimeUserMapper newInstance() {
    return new RealTimeUserMapper();
  }

  public static final class InstanceHolder {
    private static final RealTimeUserMapper_Factory INSTANCE = new RealTimeUserMapper_Factory();

    private InstanceHolder() {}
  }
}
