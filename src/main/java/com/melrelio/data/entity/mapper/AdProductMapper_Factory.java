/*
 * Supplies AdProductMapper objects through the javax.inject Provider interface. get() builds a new
 * mapper on every call, while create() hands back one shared factory.
 */
package com.melrelio.data.entity.mapper;

import javax.inject.Provider;

public final class AdProductMapper_Factory implements Provider<AdProductMapper> {
  @Override
  public AdProductMapper get() {
    return newInstance();
  }

  public static AdProductMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdProductMapper newInstance() {
    return new AdProductMapper();
  }

  /**
   * INSTANCE is created the first time it is read.
   */
  public static final class InstanceHolder {
    private static final AdProductMapper_Factory INSTANCE = new AdProductMapper_Factory();

    private InstanceHolder() {}
  }
}
