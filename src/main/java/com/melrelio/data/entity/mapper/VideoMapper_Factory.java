/*
 * Dagger factory for VideoMapper with no constructor arguments; one factory is shared through
 * create(), and each get() returns a new mapper.
 */
package com.melrelio.data.entity.mapper;

import dagger.internal.Factory;

public final class VideoMapper_Factory implements Factory<VideoMapper> {
  @Override
  public VideoMapper get() {
    return newInstance();
  }

  public static VideoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoMapper newInstance() {
    return new VideoMapper();
  }

  public static final class InstanceHolder {
    private static final VideoMapper_Factory INSTANCE = new VideoMapper_Factory();

    private InstanceHolder() {}
  }
}
