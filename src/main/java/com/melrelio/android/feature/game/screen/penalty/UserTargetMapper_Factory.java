/*
 * Returns a new UserTargetMapper on each get. The factory holds no state, so one shared instance
 * suffices.
 */
package com.melrelio.android.feature.game.screen.penalty;

import javax.inject.Provider;

public final class UserTargetMapper_Factory implements Provider {
  @Override
  public Object get() {
    return new UserTargetMapper();
  }

  public static final class InstanceHolder {
    /**
     * The holder class defers creating this instance until something first reads it.
     */
    public static final UserTargetMapper_Factory INSTANCE = new UserTargetMapper_Factory();
  }
}
