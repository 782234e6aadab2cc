/*
 * Provider whose get builds a new UserTargetDbMapper each time; create always returns the single
 * factory stored in the nested holder.
 */
package com.melrelio.data.entity.mapper.game.target;

import javax.inject.Provider;

public final class UserTargetDbMapper_Factory implements Provider<UserTargetDbMapper> {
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
     * Lazily initialized with the holder class, so no factory exists before create is first
     * called.
     */
    private static final UserTargetDbMapper_Factory INSTANCE = new UserTargetDbMapper_Factory();

    private InstanceHolder() {}
  }
}
