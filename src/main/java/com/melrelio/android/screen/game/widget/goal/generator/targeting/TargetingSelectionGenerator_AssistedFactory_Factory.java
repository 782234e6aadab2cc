/*
 * Supplies TargetingSelectionGenerator_AssistedFactory instances to the dependency graph. The six
 * providers are stored at construction and passed along as providers, not resolved values, so this
 * class calls get on none of them. Each get call builds a fresh assisted factory around the same
 * six provider references, so every factory it returns shares them.
 */
package com.melrelio.android.screen.game.widget.goal.generator.targeting;

import com.melrelio.android.screen.game.penalty.GameSoundsManager;
import com.melrelio.android.screen.game.widget.goal.AimRadiusPercentResolver;
import com.melrelio.android.screen.game.widget.goal.TargetSelectionEmitter;
import com.melrelio.android.screen.game.widget.goal.animations.AimingAnimator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TargetingSelectionGenerator_AssistedFactory_Factory implements Factory {
  /**
   * There are six public final provider fields, one per constructor argument of the assisted
   * factory, each assigned once in the constructor and never reassigned.
   */
  public final Provider<AimingAnimator> animatorProvider;

  public final Provider<TargetSelectionEmitter> targetSelectionEmitterProvider;

  public final Provider<TargetingAimingGenerator.Factory> targetAimingGeneratorFactoryProvider;

  public final Provider<TargetingPulsingGenerator.Factory> targetPulsingGeneratorFactoryProvider;

  public final Provider<GameSoundsManager> gameSoundsManagerProvider;

  public final Provider<AimRadiusPercentResolver> aimRadiusPercentResolverProvider;

  public TargetingSelectionGenerator_AssistedFactory_Factory(
      Provider<AimingAnimator> animatorProvider,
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

  @Override
  public Object get() {
    // The argument order must match the assisted factory's constructor: animator, target emitter,
    // aiming factory, pulsing factory, sounds manager, radius resolver. Because each provider has
    // a different type parameter, swapping two of them would not compile.
    return new TargetingSelectionGenerator_AssistedFactory(animatorProvider, targetSelectionEmitterProvider, targetAimingGeneratorFactoryProvider, targetPulsingGeneratorFactoryProvider, gameSoundsManagerProvider, aimRadiusPercentResolverProvider);
  }
}
