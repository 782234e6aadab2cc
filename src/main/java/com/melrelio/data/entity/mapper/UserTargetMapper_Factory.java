/*
 * Gives Dagger UserTargetMapper objects, which need no dependencies; create() always returns the
 * same factory while get() always builds a new mapper.
 */
package com.melrelio.data.entity.mapper;

import dagger.internal.Factory;

public final class UserTargetMapper_Factory implements Factory<UserTargetMapper> {
  @Override
  public UserTargetMapper get() {
    return newInstance();
  }

  public static UserTargetMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserTargetMapper newInstance() {
    return new UserTargetMapper();
  }

  public static final class InstanceHolder {
    /**
     * Shared factory, initialized when InstanceHolder is first accessed.
     */
    private static final UserTargetMapper_Factory INSTANCE = new UserTargetMapper_Factory();

    private InstanceHolder() {}
  }
}
