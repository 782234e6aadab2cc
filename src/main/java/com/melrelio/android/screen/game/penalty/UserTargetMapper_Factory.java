/*
 * Supplies a new UserTargetMapper on each get() call; the mapper takes no dependencies.
 */
package com.melrelio.android.screen.game.penalty;

import dagger.internal.Factory;

public final class UserTargetMapper_Factory implements Factory {
  @Override
  public Object get() {
    return new UserTargetMapper();
  }

  /**
   * Holds one shared factory instance, created when this holder class is first loaded.
   */
  public static final class InstanceHolder {
    public static final UserTargetMapper_Factory INSTANCE = new UserTargetMapper_Factory();
  }
}
