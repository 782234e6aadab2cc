/*
 * Provides MediaBodyMapper objects, which take no constructor arguments. Each get() builds a new
 * one, while create() returns the single factory, created on first use.
 */
package com.melrelio.data.entity.mapper;

import javax.inject.Provider;

public final class MediaBodyMapper_Factory implements Provider {
  @Override
  public MediaBodyMapper get() {
    return newInstance();
  }

  public static MediaBodyMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MediaBodyMapper newInstance() {
    return new MediaBodyMapper();
  }

  public static final class InstanceHolder {
    private static final MediaBodyMapper_Factory INSTANCE = new MediaBodyMapper_Factory();

    private InstanceHolder() {}
  }
}
