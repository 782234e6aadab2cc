/*
 * Creates a new TargetSelectionEmitter on each get call. Since the factory needs no dependencies,
 * one shared instance of it is kept in InstanceHolder.
 */
package com.melrelio.android.screen.game.widget.goal;

import dagger.internal.Factory;

public final class TargetSelectionEmitter_Factory implements Factory {
  @Override
  public Object get() {
    return new TargetSelectionEmitter();
  }

  /**
   * Placing INSTANCE in a nested class delays creating it until the holder class is first used.
   */
  public static final class InstanceHolder {
    public static final TargetSelectionEmitter_Factory INSTANCE = new TargetSelectionEmitter_Factory();
  }
}
