/*
 * Provides UserSerializer objects, which take no constructor arguments. get() builds a new one per
 * call, and create() returns the one factory that the holder creates on first use.
 */
package com.melrelio.data.entity.mapper;

import javax.inject.Provider;

public final class UserSerializer_Factory implements Provider<UserSerializer> {
  @Override
  public UserSerializer get() {
    return newInstance();
  }

  public static UserSerializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserSerializer newInstance() {
    return new UserSerializer();
  }

  public static final class InstanceHolder {
    private static final UserSerializer_Factory INSTANCE = new UserSerializer_Factory();

    private InstanceHolder() {}
  }
}
