/*
 * Provides SignUpRequestMapper objects, which have no dependencies. get() builds a new mapper per
 * call, and create() returns the one factory that the holder class creates on first access.
 */
package com.melrelio.data.entity.mapper;

import javax.inject.Provider;

public final class SignUpRequestMapper_Factory implements Provider<SignUpRequestMapper> {
  @Override
  public SignUpRequestMapper get() {
    return newInstance();
  }

  public static SignUpRequestMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SignUpRequestMapper newInstance() {
    return new SignUpRequestMapper();
  }

  public static final class InstanceHolder {
    private static final SignUpRequestMapper_Factory INSTANCE = new SignUpRequestMapper_Factory();

    private InstanceHolder() {}
  }
}
