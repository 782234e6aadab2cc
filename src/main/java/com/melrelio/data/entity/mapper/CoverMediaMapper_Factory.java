/*
 * Provides CoverMediaMapper objects. Since the mapper needs no dependencies, the factory is
 * stateless and shared through InstanceHolder, and each get or newInstance call returns a newly
 * constructed mapper.
 */
package com.melrelio.data.entity.mapper;

import dagger.internal.Factory;

public final class CoverMediaMapper_Factory implements Factory<CoverMediaMapper> {
  @Override
  public CoverMediaMapper get() {
    return newInstance();
  }

  public static CoverMediaMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoverMediaMapper newInstance() {
    return new CoverMediaMapper();
  }

  public static final class InstanceHolder {
    private static final CoverMediaMapper_Factory INSTANCE = new CoverMediaMapper_Factory();

    private InstanceHolder() {}
  }
}
