/*
 * Holds the providers for the animator, target-selection emitter and aim-radius resolver.
 * TargetingProgressGenerator_Factory_Impl combines them with a GoalMeasurements to build a
 * TargetingProgressGenerator. It shares the emitter and resolver types with the aiming and
 * selection factories but stores no style.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator.targeting;

import com.melrelio.android.feature.game.screen.widget.goal.AimRadiusPercentResolver;
import com.melrelio.android.feature.game.screen.widget.goal.TargetSelectionEmitter;
import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator;

import javax.inject.Provider;

public final class TargetingProgressGenerator_Factory {
  public final Provider<AimingAnimator> animatorProvider;

  public final Provider<TargetSelectionEmitter> targetSelectionEmitterProvider;

  public final Provider<AimRadiusPercentResolver> aimRadiusPercentResolverProvider;

  /**
   * The parameter order here differs from the aiming factory's: the emitter comes before the
   * resolver.
   */
  public TargetingProgressGenerator_Factory(Provider<AimingAnimator> animatorProvider,
      Provider<TargetSelectionEmitter> targetSelectionEmitterProvider,
      Provider<AimRadiusPercentResolver> aimRadiusPercentResolverProvider) {
    this.animatorProvider = animatorProvider;
    this.targetSelectionEmitterProvider = targetSelectionEmitterProvider;
    this.aimRadiusPercentResolverProvider = aimRadiusPercentResolverProvider;
  }
}
