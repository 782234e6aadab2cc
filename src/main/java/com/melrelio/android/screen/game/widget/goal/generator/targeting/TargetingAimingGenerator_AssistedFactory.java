/*
 * Implements TargetingAimingGenerator.Factory by joining a caller-supplied GoalMeasurements with
 * four injected dependencies: an aiming animator, an aiming style, an aim radius percent resolver
 * and a target selection emitter. The constructor only stores the providers, and nothing is
 * resolved until create runs.
 */
package com.melrelio.android.screen.game.widget.goal.generator.targeting;

import com.melrelio.android.screen.game.widget.goal.AimRadiusPercentResolver;
import com.melrelio.android.screen.game.widget.goal.TargetSelectionEmitter;
import com.melrelio.android.screen.game.widget.goal.TargetingStyle;
import com.melrelio.android.screen.game.widget.goal.animations.AimingAnimator;
import com.melrelio.android.screen.game.widget.goal.values.GoalMeasurements;

import javax.inject.Provider;

public final class TargetingAimingGenerator_AssistedFactory
    implements TargetingAimingGenerator.Factory {
  public final Provider<AimingAnimator> animator;

  public final Provider<TargetingStyle.AimingStyle> aimingStyle;

  public final Provider<AimRadiusPercentResolver> aimRadiusPercentResolver;

  public final Provider<TargetSelectionEmitter> targetSelectionEmitter;

  public TargetingAimingGenerator_AssistedFactory(Provider<AimingAnimator> animator,
      Provider<TargetingStyle.AimingStyle> aimingStyle,
      Provider<AimRadiusPercentResolver> aimRadiusPercentResolver,
      Provider<TargetSelectionEmitter> targetSelectionEmitter) {
    this.animator = animator;
    this.aimingStyle = aimingStyle;
    this.aimRadiusPercentResolver = aimRadiusPercentResolver;
    this.targetSelectionEmitter = targetSelectionEmitter;
  }

  /**
   * Resolves every provider on each call and passes the results in the order the
   * TargetingAimingGenerator constructor declares. The five parameter types all differ, so a
   * misordered argument fails to compile instead of wiring in the wrong object.
   */
  @Override
  public TargetingAimingGenerator create(GoalMeasurements goalMeasurements) {
    return new TargetingAimingGenerator(goalMeasurements, animator.get(), aimingStyle.get(), aimRadiusPercentResolver.get(), targetSelectionEmitter.get());
  }
}
