/*
 * Creates a new InAppProductTypeMapper on each get call. It has no dependencies, so a single
 * reusable factory is kept in InstanceHolder.
 */
package com.melrelio.android.screen.store.mapper;

import javax.inject.Provider;

public final class InAppProductTypeMapper_Factory implements Provider {
  @Override
  public Object get() {
    return new InAppProductTypeMapper();
  }

  public static final class InstanceHolder {
    public static final InAppProductTypeMapper_Factory INSTANCE = new InAppProductTypeMapper_Factory();
  }
}
