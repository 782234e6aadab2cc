/*
 * Provides RefreshTokenMapper objects, which need no arguments. get() constructs a new one on
 * every call, and create() returns the single factory held by a nested class loaded on first use.
 */
package com.melrelio.data.entity.mapper;

import javax.inject.Provider;

public final class RefreshTokenMapper_Factory implements Provider<RefreshTokenMapper> {
  @Override
  public RefreshTokenMapper get() {
    return newInstance();
  }

  public static RefreshTokenMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RefreshTokenMapper newInstance() {
    return new RefreshTokenMapper();
  }

  public static final class InstanceHolder {
    private static final RefreshTokenMapper_Factory INSTANCE = new RefreshTokenMapper_Factory();

    private InstanceHolder() {}
  }
}
