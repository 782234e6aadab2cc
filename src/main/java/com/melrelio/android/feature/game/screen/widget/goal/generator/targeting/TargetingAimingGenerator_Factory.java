/*
 * Keeps the four providers a TargetingAimingGenerator needs besides its GoalMeasurements: an
 * animator, an aiming style, an aim-radius resolver and a target-selection emitter.
 * TargetingAimingGenerator_Factory_Impl reads them through these public fields each time it builds
 * a generator, so this class only stores them and never calls get() itself.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator.targeting;

import com.melrelio.android.feature.game.screen.widget.goal.AimRadiusPercentResolver;
import com.melrelio.android.feature.game.screen.widget.goal.TargetSelectionEmitter;
import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator;
import com.melrelio.android.feature.game.screen.widget.goal.style.TargetingStyle;

import javax.inject.Provider;

public final class TargetingAimingGenerator_Factory {
  public final Provider<AimingAnimator> animatorProvider;

  /**
   * Typed to the nested AimingStyle of TargetingStyle, not to TargetingStyle itself.
   */
  public final Provider<TargetingStyle.AimingStyle> aimingStyleProvider;

  public final Provider<AimRadiusPercentResolver> aimRadiusPercentResolverProvider;

  public final Provider<TargetSelectionEmitter> targetSelectionEmitterProvider;

  public TargetingAimingGenerator_Factory(Provider<AimingAnimator> animatorProvider,
      Provider<TargetingStyle.AimingStyle> aimingStyleProvider,
      Provider<AimRadiusPercentResolver> aimRadiusPercentResolverProvider,
      Provider<TargetSelectionEmitter> targetSelectionEmitterProvider) {
    this.animatorProvider = animatorProvider;
    this.aimingStyleProvider = aimingStyleProvider;
    this.aimRadiusPercentResolverProvider = aimRadiusPercentResolverProvider;
    this.targetSelectionEmitterProvider = targetSelectionEmitterProvider;
  }
}
