/*
 * Implements TargetingProgressGenerator.Factory. It stores providers for the aiming animator,
 * target selection emitter, progress dot style and aim radius percent resolver. In create it
 * combines their current values with the GoalMeasurements given by the caller, which is the only
 * per-call input.
 */
package com.melrelio.android.screen.game.widget.goal.generator.targeting;

import com.melrelio.android.screen.game.widget.goal.AimRadiusPercentResolver;
import com.melrelio.android.screen.game.widget.goal.TargetSelectionEmitter;
import com.melrelio.android.screen.game.widget.goal.TargetingStyle;
import com.melrelio.android.screen.game.widget.goal.animations.AimingAnimator;
import com.melrelio.android.screen.game.widget.goal.values.GoalMeasurements;

import javax.inject.Provider;

public final class TargetingProgressGenerator_AssistedFactory
    implements TargetingProgressGenerator.Factory {
  public final Provider<AimingAnimator> animator;

  public final Provider<TargetSelectionEmitter> targetSelectionEmitter;

  public final Provider<TargetingStyle.ProgressDotStyle> progressDotStyle;

  public final Provider<AimRadiusPercentResolver> aimRadiusPercentResolver;

  public TargetingProgressGenerator_AssistedFactory(Provider<AimingAnimator> animator,
      Provider<TargetSelectionEmitter> targetSelectionEmitter,
      Provider<TargetingStyle.ProgressDotStyle> progressDotStyle,
      Provider<AimRadiusPercentResolver> aimRadiusPercentResolver) {
    this.animator = animator;
    this.targetSelectionEmitter = targetSelectionEmitter;
    this.progressDotStyle = progressDotStyle;
    this.aimRadiusPercentResolver = aimRadiusPercentResolver;
  }

  /**
   * Resolves all four providers on every call. A new TargetingProgressGenerator reuses an object
   * from an earlier call only if the providers themselves return shared instances.
   */
  @Override
  public TargetingProgressGenerator create(GoalMeasurements goalMeasurements) {
    return new TargetingProgressGenerator(goalMeasurements, animator.get(), targetSelectionEmitter.get(), progressDotStyle.get(), aimRadiusPercentResolver.get());
  }
}
