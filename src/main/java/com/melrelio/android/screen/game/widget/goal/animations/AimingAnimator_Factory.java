/*
 * Creates a new AimingAnimator on each get call. The factory has no dependencies, so one shared
 * instance of it sits in InstanceHolder.
 */
package com.melrelio.android.screen.game.widget.goal.animations;

import dagger.internal.Factory;

public final class AimingAnimator_Factory implements Factory {
  @Override
  public Object get() {
    return new AimingAnimator();
  }

  /**
   * The nested holder class delays creating INSTANCE until it is first accessed.
   */
  public static final class InstanceHolder {
    public static final AimingAnimator_Factory INSTANCE = new AimingAnimator_Factory();
  }
}
