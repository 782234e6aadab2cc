/*
 * Implements TargetingSelectionGenerator.Factory, combining a caller-supplied GoalMeasurements
 * with six dependencies. These are an aiming animator, a target selection emitter, a game sounds
 * manager from the penalty package, an aim radius percent resolver, and factories for aiming and
 * pulsing generators. Every provider is resolved only inside create, so building this factory
 * fetches none of those dependencies.
 */
package com.melrelio.android.screen.game.widget.goal.generator.targeting;

import com.melrelio.android.screen.game.penalty.GameSoundsManager;
import com.melrelio.android.screen.game.widget.goal.AimRadiusPercentResolver;
import com.melrelio.android.screen.game.widget.goal.TargetSelectionEmitter;
import com.melrelio.android.screen.game.widget.goal.animations.AimingAnimator;
import com.melrelio.android.screen.game.widget.goal.values.GoalMeasurements;

import javax.inject.Provider;

public final class TargetingSelectionGenerator_AssistedFactory
    implements TargetingSelectionGenerator.Factory {
  public final Provider<AimingAnimator> animator;

  public final Provider<TargetSelectionEmitter> targetSelectionEmitter;

  /**
   * These two fields supply factories rather than generators, so the selection generator receives
   * the means to build aiming and pulsing generators. Each of those factories still needs its own
   * GoalMeasurements when its create is called.
   */
  public final Provider<TargetingAimingGenerator.Factory> targetAimingGeneratorFactory;

  public final Provider<TargetingPulsingGenerator.Factory> targetPulsingGeneratorFactory;

  public final Provider<GameSoundsManager> gameSoundsManager;

  public final Provider<AimRadiusPercentResolver> aimRadiusPercentResolver;

  public TargetingSelectionGenerator_AssistedFactory(Provider<AimingAnimator> animator,
      Provider<TargetSelectionEmitter> targetSelectionEmitter,
      Provider<TargetingAimingGenerator.Factory> targetAimingGeneratorFactory,
      Provider<TargetingPulsingGenerator.Factory> targetPulsingGeneratorFactory,
      Provider<GameSoundsManager> gameSoundsManager,
      Provider<AimRadiusPercentResolver> aimRadiusPercentResolver) {
    this.animator = animator;
    this.targetSelectionEmitter = targetSelectionEmitter;
    this.targetAimingGeneratorFactory = targetAimingGeneratorFactory;
    this.targetPulsingGeneratorFactory = targetPulsingGeneratorFactory;
    this.gameSoundsManager = gameSoundsManager;
    this.aimRadiusPercentResolver = aimRadiusPercentResolver;
  }

  /**
   * Calls get on all six providers per invocation and passes the results after GoalMeasurements,
   * in the TargetingSelectionGenerator constructor's order. The aiming and pulsing factories come
   * from their own providers, so whether they are shared instances depends on how those providers
   * are bound.
   */
  @Override
  public TargetingSelectionGenerator create(GoalMeasurements goalMeasurements) {
    return new TargetingSelectionGenerator(goalMeasurements, animator.get(), targetSelectionEmitter.get(), targetAimingGeneratorFactory.get(), targetPulsingGeneratorFactory.get(), gameSoundsManager.get(), aimRadiusPercentResolver.get());
  }
}
