/*
 * Builds a new VideoMapper on every get(), while create() returns the one factory stored in
 * InstanceHolder.
 */
package com.melrelio.data.entity.mapper.game.scouting.video;

import javax.inject.Provider;

public final class VideoMapper_Factory implements Provider<VideoMapper> {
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

  /**
   * INSTANCE is created once, on the holder's first use.
   */
  public static final class InstanceHolder {
    private static final VideoMapper_Factory INSTANCE = new VideoMapper_Factory();

    private InstanceHolder() {}
  }
}
