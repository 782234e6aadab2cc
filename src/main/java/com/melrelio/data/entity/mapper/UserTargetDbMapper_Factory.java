/*
 * Dagger factory that produces UserTargetDbMapper instances with no dependencies, returning a
 * single shared factory from create() and a new mapper from every get().
 */
package com.melrelio.data.entity.mapper;

import dagger.internal.Factory;

public final class UserTargetDbMapper_Factory implements Factory<UserTargetDbMapper> {
  @Override
  public UserTargetDbMapper get() {
    return newInstance();
  }

  public static UserTargetDbMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserTargetDbMapper newInstance() {
    return new UserTargetDbMapper();
  }

  public static final class InstanceHolder {
    /**
     * Held in a nested class so the instance is created only on first use.
     */
    private static final UserTargetDbMapper_Factory INSTANCE = new UserTargetDbMapper_Factory();

    private InstanceHolder() {}
  }
}
