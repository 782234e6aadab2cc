/*
 * Keeps the six providers a TargetingSelectionGenerator needs besides its GoalMeasurements: an
 * animator, a target-selection emitter, factories for the aiming and pulsing sub-generators, a
 * game sounds manager and an aim-radius resolver. The sounds manager is the one dependency in
 * these files taken from the penalty screen package rather than the goal widget.
 * TargetingSelectionGenerator_Factory_Impl reads these public fields on every create.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator.targeting;

import com.melrelio.android.feature.game.screen.penalty.sounds.GameSoundsManager;
import com.melrelio.android.feature.game.screen.widget.goal.AimRadiusPercentResolver;
import com.melrelio.android.feature.game.screen.widget.goal.TargetSelectionEmitter;
import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator;
import com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.pulsing.TargetingPulsingGenerator;

import javax.inject.Provider;

public final class TargetingSelectionGenerator_Factory {
  public final Provider<AimingAnimator> animatorProvider;

  public final Provider<TargetSelectionEmitter> targetSelectionEmitterProvider;

  /**
   * This is the TargetingAimingGenerator.Factory type that TargetingAimingGenerator_Factory_Impl
   * implements. The class therefore holds a way to build aiming generators, not an aiming
   * generator that is already built.
   */
  public final Provider<TargetingAimingGenerator.Factory> targetAimingGeneratorFactoryProvider;

  /**
   * Pulsing generators come through a factory from the pulsing subpackage in the same way.
   */
  public final Provider<TargetingPulsingGenerator.Factory> targetPulsingGeneratorFactoryProvider;

  public final Provider<GameSoundsManager> gameSoundsManagerProvider;

  public final Provider<AimRadiusPercentResolver> aimRadiusPercentResolverProvider;

  public TargetingSelectionGenerator_Factory(Provider<AimingAnimator> animatorProvider,
      Provider<TargetSelectionEmitter> targetSelectionEmitterProvider,
      Provider<TargetingAimingGenerator.Factory> targetAimingGeneratorFactoryProvider,
      Provider<TargetingPulsingGenerator.Factory> targetPulsingGeneratorFactoryProvider,
      Provider<GameSoundsManager> gameSoundsManagerProvider,
      Provider<AimRadiusPercentResolver> aimRadiusPercentResolverProvider) {
    this.animatorProvider = animatorProvider;
    this.targetSelectionEmitterProvider = targetSelectionEmitterProvider;
    this.targetAimingGeneratorFactoryProvider = targetAimingGeneratorFactoryProvider;
    this.targetPulsingGeneratorFactoryProvider = targetPulsingGeneratorFactoryProvider;
    this.gameSoundsManagerProvider = gameSoundsManagerProvider;
    this.aimRadiusPercentResolverProvider = aimRadiusPercentResolverProvider;
  }
}
