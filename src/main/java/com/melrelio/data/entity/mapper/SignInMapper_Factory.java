/*
 * Provides a new SignInMapper on every get(), with no dependencies. create() returns one shared
 * factory, which is created when the holder class is first touched.
 */
package com.melrelio.data.entity.mapper;

import javax.inject.Provider;

public final class SignInMapper_Factory implements Provider {
  @Override
  public SignInMapper get() {
    return newInstance();
  }

  public static SignInMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SignInMapper newInstance() {
    return new SignInMapper();
  }

  public static final class InstanceHolder {
    private static final SignInMapper_Factory INSTANCE = new SignInMapper_Factory();

    private InstanceHolder() {}
  }
}
