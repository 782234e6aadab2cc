/*
 * Holds two providers for the pulsing generator: the animator and the factory for pulsing circle
 * pulse generators. They are stored as public final fields and read by
 * TargetingPulsingGenerator_Factory_Impl.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.pulsing;

import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator;

import javax.inject.Provider;

public final class TargetingPulsingGenerator_Factory {
  public final Provider<AimingAnimator> animatorProvider;

  public final Provider<TargetingPulsingCirclePulseGenerator.Factory> targetingPulsingCirclePulseGeneratorFactoryProvider;

  public TargetingPulsingGenerator_Factory(Provider<AimingAnimator> animatorProvider,
      Provider<TargetingPulsingCirclePulseGenerator.Factory> targetingPulsingCirclePulseGeneratorFactoryProvider) {
    this.animatorProvider = animatorProvider;
    this.targetingPulsingCirclePulseGeneratorFactoryProvider = targetingPulsingCirclePulseGeneratorFactoryProvider;
  }
}
