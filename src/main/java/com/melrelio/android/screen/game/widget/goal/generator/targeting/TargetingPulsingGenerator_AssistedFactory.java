/*
 * Implements TargetingPulsingGenerator.Factory by pairing a caller-supplied GoalMeasurements with
 * an aiming animator, aim radius percent resolver, progress dot style and target selection emitter
 * from injected providers. These are the same dependency types the progress factory uses, but in a
 * different order that matches the pulsing generator's own constructor.
 */
package com.melrelio.android.screen.game.widget.goal.generator.targeting;

import com.melrelio.android.screen.game.widget.goal.AimRadiusPercentResolver;
import com.melrelio.android.screen.game.widget.goal.TargetSelectionEmitter;
import com.melrelio.android.screen.game.widget.goal.TargetingStyle;
import com.melrelio.android.screen.game.widget.goal.animations.AimingAnimator;
import com.melrelio.android.screen.game.widget.goal.values.GoalMeasurements;

import javax.inject.Provider;

public final class TargetingPulsingGenerator_AssistedFactory
    implements TargetingPulsingGenerator.Factory {
  public final Provider<AimingAnimator> animator;

  public final Provider<AimRadiusPercentResolver> aimRadiusPercentResolver;

  public final Provider<TargetingStyle.ProgressDotStyle> progressDotStyle;

  public final Provider<TargetSelectionEmitter> targetSelectionEmitter;

  public TargetingPulsingGenerator_AssistedFactory(Provider<AimingAnimator> animator,
      Provider<AimRadiusPercentResolver> aimRadiusPercentResolver,
      Provider<TargetingStyle.ProgressDotStyle> progressDotStyle,
      Provider<TargetSelectionEmitter> targetSelectionEmitter) {
    this.animator = animator;
    this.aimRadiusPercentResolver = aimRadiusPercentResolver;
    this.progressDotStyle = progressDotStyle;
    this.targetSelectionEmitter = targetSelectionEmitter;
  }

  /**
   * Fetches each dependency via get on every call. It passes them resolver first, then style, then
   * emitter, the order TargetingPulsingGenerator's constructor declares, and reusing the progress
   * factory's argument order here would not compile.
   */
  @Override
  public TargetingPulsingGenerator create(GoalMeasurements goalMeasurements) {
    return new TargetingPulsingGenerator(goalMeasurements, animator.get(), aimRadiusPercentResolver.get(), progressDotStyle.get(), targetSelectionEmitter.get());
  }
}
