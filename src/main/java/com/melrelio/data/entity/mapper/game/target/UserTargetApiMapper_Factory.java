/*
 * Hands out a new UserTargetApiMapper on each get call, while create returns the same lazily built
 * factory object every time.
 */
package com.melrelio.data.entity.mapper.game.target;

import javax.inject.Provider;

public final class UserTargetApiMapper_Factory implements Provider<UserTargetApiMapper> {
  @Override
  public UserTargetApiMapper get() {
    return newInstance();
  }

  public static UserTargetApiMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserTargetApiMapper newInstance() {
    return new UserTargetApiMapper();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first touched, which happens on the first create call.
     */
    private static final UserTargetApiMapper_Factory INSTANCE = new UserTargetApiMapper_Factory();

    private InstanceHolder() {}
  }
}
