/*
 * Provides a new StreamModelMapper, built with no arguments, on each get(). create() always
 * returns the same factory, initialized the first time the nested holder is accessed.
 */
package com.melrelio.data.entity.mapper;

import javax.inject.Provider;

public final class StreamModelMapper_Factory implements Provider {
  @Override
  public StreamModelMapper get() {
    return newInstance();
  }

  public static StreamModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StreamModelMapper newInstance() {
    return new StreamModelMapper();
  }

  public static final class InstanceHolder {
    private static final StreamModelMapper_Factory INSTANCE = new StreamModelMapper_Factory();

    private InstanceHolder() {}
  }
}
