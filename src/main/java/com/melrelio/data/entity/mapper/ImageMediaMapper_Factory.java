package com.melrelio.data.entity.mapper;

import javax.inject.Provider;

public final class ImageMediaMapper_Factory implements Provider {
  @Override
  public ImageMediaMapper get() {
    return newInstance();
  }

  /**
   * Returns the single factory held by InstanceHolder, whose class initialization makes creation
   * lazy and thread-safe.
   */
  public static ImageMediaMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImageMediaMapper newInstance() {
    return new ImageMediaMapper();
  }

  public static final class InstanceHolder {
    private static final ImageMediaMapper_Factory INSTANCE = new ImageMediaMapper_Factory();

    private InstanceHolder() {}
  }
}
