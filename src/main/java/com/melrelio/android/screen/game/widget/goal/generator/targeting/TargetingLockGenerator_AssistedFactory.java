/*
 * Implements TargetingLockGenerator.Factory, building a lock generator from a caller-supplied
 * GoalMeasurements plus six injected dependencies. These are the aiming animator, target selection
 * emitter, dot style, trace style, progress dot style and aim radius percent resolver. The
 * providers are kept as given and resolved only in create.
 */
package com.melrelio.android.screen.game.widget.goal.generator.targeting;

import com.melrelio.android.screen.game.widget.goal.AimRadiusPercentResolver;
import com.melrelio.android.screen.game.widget.goal.DotStyle;
import com.melrelio.android.screen.game.widget.goal.TargetSelectionEmitter;
import com.melrelio.android.screen.game.widget.goal.TargetingStyle;
import com.melrelio.android.screen.game.widget.goal.TraceStyle;
import com.melrelio.android.screen.game.widget.goal.animations.AimingAnimator;
import com.melrelio.android.screen.game.widget.goal.values.GoalMeasurements;

import javax.inject.Provider;

public final class TargetingLockGenerator_AssistedFactory implements TargetingLockGenerator.Factory {
  /**
   * The same animator, emitter and resolver types also feed the aiming, progress and pulsing
   * factories. Whether those generators see one shared instance is decided by the provider
   * bindings, not here.
   */
  public final Provider<AimingAnimator> animator;

  public final Provider<TargetSelectionEmitter> targetSelectionEmitter;

  public final Provider<DotStyle> dotStyle;

  public final Provider<TraceStyle> traceStyle;

  public final Provider<TargetingStyle.ProgressDotStyle> progressDotStyle;

  public final Provider<AimRadiusPercentResolver> aimRadiusPercentResolver;

  public TargetingLockGenerator_AssistedFactory(Provider<AimingAnimator> animator,
      Provider<TargetSelectionEmitter> targetSelectionEmitter, Provider<DotStyle> dotStyle,
      Provider<TraceStyle> traceStyle, Provider<TargetingStyle.ProgressDotStyle> progressDotStyle,
      Provider<AimRadiusPercentResolver> aimRadiusPercentResolver) {
    this.animator = animator;
    this.targetSelectionEmitter = targetSelectionEmitter;
    this.dotStyle = dotStyle;
    this.traceStyle = traceStyle;
    this.progressDotStyle = progressDotStyle;
    this.aimRadiusPercentResolver = aimRadiusPercentResolver;
  }

  /**
   * Calls get on all six providers per invocation and passes them in the TargetingLockGenerator
   * constructor's order, with GoalMeasurements first. Every argument type is distinct, so adding
   * or reordering a dependency there needs the matching change here or compilation fails.
   */
  @Override
  public TargetingLockGenerator create(GoalMeasurements goalMeasurements) {
    return new TargetingLockGenerator(goalMeasurements, animator.get(), targetSelectionEmitter.get(), dotStyle.get(), traceStyle.get(), progressDotStyle.get(), aimRadiusPercentResolver.get());
  }
}
