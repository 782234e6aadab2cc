/*
 * Builds SpectatorSkillGameGenerator objects by combining GoalMeasurements from the caller with an
 * AimRadiusPercentResolver and an AimingAnimator obtained from providers. Because the resolver's
 * constructor requires a PenaltyPointsRepository, creating a generator can also pull that
 * repository through the graph.
 */
package com.melrelio.android.screen.game.widget.goal.generator;

import com.melrelio.android.screen.game.widget.goal.AimRadiusPercentResolver;
import com.melrelio.android.screen.game.widget.goal.animations.AimingAnimator;
import com.melrelio.android.screen.game.widget.goal.values.GoalMeasurements;

import javax.inject.Provider;

public final class SpectatorSkillGameGenerator_AssistedFactory implements SpectatorSkillGameGenerator.Factory {
  public final Provider<AimRadiusPercentResolver> aimRadiusPercentResolver;

  public final Provider<AimingAnimator> animator;

  public SpectatorSkillGameGenerator_AssistedFactory(
      Provider<AimRadiusPercentResolver> aimRadiusPercentResolver,
      Provider<AimingAnimator> animator) {
    this.aimRadiusPercentResolver = aimRadiusPercentResolver;
    this.animator = animator;
  }

  /**
   * Both providers are queried on each create call, after the caller's measurements are known.
   * Whether generators share a resolver or animator depends on how those bindings are scoped.
   */
  @Override
  public SpectatorSkillGameGenerator create(GoalMeasurements goalMeasurements) {
    // Argument order must match the SpectatorSkillGameGenerator constructor.
    return new SpectatorSkillGameGenerator(goalMeasurements, aimRadiusPercentResolver.get(), animator.get());
  }
}
