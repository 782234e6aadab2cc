/*
 * Provides UserDbMapper objects, which have no dependencies. get() builds a new one each time, and
 * create() returns a single shared factory held by a class initialized on first use.
 */
package com.melrelio.data.entity.mapper;

import javax.inject.Provider;

public final class UserDbMapper_Factory implements Provider<UserDbMapper> {
  @Override
  public UserDbMapper get() {
    return newInstance();
  }

  public static UserDbMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserDbMapper newInstance() {
    return new UserDbMapper();
  }

  public static final class InstanceHolder {
    private static final UserDbMapper_Factory INSTANCE = new UserDbMapper_Factory();

    private InstanceHolder() {}
  }
}
