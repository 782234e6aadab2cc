/*
 * Provides MediaFieldsMapper objects built with a no-argument constructor. get() never caches, and
 * create() always returns the same factory from a holder class initialized on first access.
 */
package com.melrelio.data.entity.mapper;

import javax.inject.Provider;

public final class MediaFieldsMapper_Factory implements Provider {
  @Override
  public MediaFieldsMapper get() {
    return newInstance();
  }

  public static MediaFieldsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MediaFieldsMapper newInstance() {
    return new MediaFieldsMapper();
  }

  public static final class InstanceHolder {
    private static final MediaFieldsMapper_Factory INSTANCE = new MediaFieldsMapper_Factory();

    private InstanceHolder() {}
  }
}
