/*
 * Returns a new FinalTargetMapper on each get. The factory holds no state, so one shared copy
 * serves all callers.
 */
package com.melrelio.android.feature.game.screen.penalty;

import javax.inject.Provider;

public final class FinalTargetMapper_Factory implements Provider {
  @Override
  public Object get() {
    return new FinalTargetMapper();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first touched, through the JVM's lazy class initialisation.
     */
    public static final FinalTargetMapper_Factory INSTANCE = new FinalTargetMapper_Factory();
  }
}
