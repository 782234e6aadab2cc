/*
 * Supplies a new AimingAnimator on each get. INSTANCE in the nested holder is one factory object
 * that callers can share, created on first access.
 */
package com.melrelio.android.feature.game.screen.widget.goal.animations;

import javax.inject.Provider;

public final class AimingAnimator_Factory implements Provider {
  @Override
  public Object get() {
    return new AimingAnimator();
  }

  public static final class InstanceHolder {
    public static final AimingAnimator_Factory INSTANCE = new AimingAnimator_Factory();
  }
}
