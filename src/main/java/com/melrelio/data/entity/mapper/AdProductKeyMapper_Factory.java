/*
 * Supplies AdProductKeyMapper instances through one shared factory object held in a nested holder
 * class, while get and newInstance each construct a new mapper per call.
 */
package com.melrelio.data.entity.mapper;

import dagger.internal.Factory;

public final class AdProductKeyMapper_Factory implements Factory<AdProductKeyMapper> {
  @Override
  public AdProductKeyMapper get() {
    return newInstance();
  }

  public static AdProductKeyMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdProductKeyMapper newInstance() {
    return new AdProductKeyMapper();
  }

  public static final class InstanceHolder {
    private static final AdProductKeyMapper_Factory INSTANCE = new AdProductKeyMapper_Factory();

    private InstanceHolder() {}
  }
}
