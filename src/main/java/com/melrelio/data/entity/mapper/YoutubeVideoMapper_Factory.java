/*
 * Provides YoutubeVideoMapper objects, which have no dependencies. Each get() constructs a new
 * one, and create() returns the single factory, which a nested holder class creates on first use.
 */
package com.melrelio.data.entity.mapper;

import javax.inject.Provider;

public final class YoutubeVideoMapper_Factory implements Provider {
  @Override
  public YoutubeVideoMapper get() {
    return newInstance();
  }

  public static YoutubeVideoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static YoutubeVideoMapper newInstance() {
    return new YoutubeVideoMapper();
  }

  public static final class InstanceHolder {
    private static final YoutubeVideoMapper_Factory INSTANCE = new YoutubeVideoMapper_Factory();

    private InstanceHolder() {}
  }
}
