/*
 * Provides InAppProductTypeMapper objects, which have no dependencies. get() constructs a new one
 * per call, and create() returns the one factory kept in a holder class.
 */
package com.melrelio.data.entity.mapper;

import javax.inject.Provider;

public final class InAppProductTypeMapper_Factory implements Provider<InAppProductTypeMapper> {
  @Override
  public InAppProductTypeMapper get() {
    return newInstance();
  }

  public static InAppProductTypeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InAppProductTypeMapper newInstance() {
    return new InAppProductTypeMapper();
  }

  /**
   * The JVM runs this class's initializer once, on first access.
   */
  public static final class InstanceHolder {
    private static final InAppProductTypeMapper_Factory INSTANCE = new InAppProductTypeMapper_Factory();

    private InstanceHolder() {}
  }
}
