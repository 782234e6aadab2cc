/*
 * Keeps the AimingAnimator provider that PointsOverlayViewComponent_Factory_Impl reads whenever it
 * creates a points overlay.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.overlay;

import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator;

import javax.inject.Provider;

public final class PointsOverlayViewComponent_Factory {
  public final Provider<AimingAnimator> animatorProvider;

  public PointsOverlayViewComponent_Factory(Provider<AimingAnimator> animatorProvider) {
    this.animatorProvider = animatorProvider;
  }
}
