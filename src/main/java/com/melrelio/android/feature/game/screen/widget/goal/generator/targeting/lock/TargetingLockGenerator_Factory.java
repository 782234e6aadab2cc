/*
 * Holds the providers for the top-level lock generator: an animator, the factories for the dot and
 * circle pulse generators, a selection emitter and an aim radius resolver. The constructor only
 * stores them, and TargetingLockGenerator_Factory_Impl reads these fields when it builds a
 * generator.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.lock;

import com.melrelio.android.feature.game.screen.widget.goal.AimRadiusPercentResolver;
import com.melrelio.android.feature.game.screen.widget.goal.TargetSelectionEmitter;
import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator;

import javax.inject.Provider;

public final class TargetingLockGenerator_Factory {
  public final Provider<AimingAnimator> animatorProvider;

  /**
   * This provides a factory, not a generator. What arrives still needs GoalMeasurements before it
   * can build a dot generator.
   */
  public final Provider<TargetingLockDotGenerator.Factory> lockDotGeneratorFactoryProvider;

  public final Provider<TargetingLockCirclePulseGenerator.Factory> lockCirclePulseGeneratorFactoryProvider;

  public final Provider<TargetSelectionEmitter> targetSelectionEmitterProvider;

  public final Provider<AimRadiusPercentResolver> aimRadiusPercentResolverProvider;

  public TargetingLockGenerator_Factory(Provider<AimingAnimator> animatorProvider,
      Provider<TargetingLockDotGenerator.Factory> lockDotGeneratorFactoryProvider,
      Provider<TargetingLockCirclePulseGenerator.Factory> lockCirclePulseGeneratorFactoryProvider,
      Provider<TargetSelectionEmitter> targetSelectionEmitterProvider,
      Provider<AimRadiusPercentResolver> aimRadiusPercentResolverProvider) {
    this.animatorProvider = animatorProvider;
    this.lockDotGeneratorFactoryProvider = lockDotGeneratorFactoryProvider;
    this.lockCirclePulseGeneratorFactoryProvider = lockCirclePulseGeneratorFactoryProvider;
    this.targetSelectionEmitterProvider = targetSelectionEmitterProvider;
    this.aimRadiusPercentResolverProvider = aimRadiusPercentResolverProvider;
  }
}
