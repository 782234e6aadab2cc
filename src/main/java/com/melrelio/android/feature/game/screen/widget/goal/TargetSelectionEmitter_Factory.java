/*
 * Supplies a new TargetSelectionEmitter on each get; the emitter needs no dependencies.
 */
package com.melrelio.android.feature.game.screen.widget.goal;

import javax.inject.Provider;

public final class TargetSelectionEmitter_Factory implements Provider {
  @Override
  public Object get() {
    return new TargetSelectionEmitter();
  }

  /**
   * The holder class puts off creating the shared, stateless factory until INSTANCE is first read.
   */
  public static final class InstanceHolder {
    public static final TargetSelectionEmitter_Factory INSTANCE = new TargetSelectionEmitter_Factory();
  }
}
