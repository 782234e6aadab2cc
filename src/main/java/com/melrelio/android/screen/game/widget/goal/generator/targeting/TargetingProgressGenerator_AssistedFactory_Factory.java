/*
 * Lets Dagger obtain a TargetingProgressGenerator_AssistedFactory through the raw Factory
 * interface. It keeps the four providers the assisted factory needs and forwards them unresolved.
 * Lookup of the animator, emitter, progress dot style and resolver is deferred until a progress
 * generator is created.
 */
package com.melrelio.android.screen.game.widget.goal.generator.targeting;

import com.melrelio.android.screen.game.widget.goal.AimRadiusPercentResolver;
import com.melrelio.android.screen.game.widget.goal.TargetSelectionEmitter;
import com.melrelio.android.screen.game.widget.goal.TargetingStyle;
import com.melrelio.android.screen.game.widget.goal.animations.AimingAnimator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The raw Factory type forces an Object return from get, hence these warning suppressions.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TargetingProgressGenerator_AssistedFactory_Factory implements Factory {
  public final Provider<AimingAnimator> animatorProvider;

  public final Provider<TargetSelectionEmitter> targetSelectionEmitterProvider;

  public final Provider<TargetingStyle.ProgressDotStyle> progressDotStyleProvider;

  public final Provider<AimRadiusPercentResolver> aimRadiusPercentResolverProvider;

  public TargetingProgressGenerator_AssistedFactory_Factory(
      Provider<AimingAnimator> animatorProvider,
      Provider<TargetSelectionEmitter> targetSelectionEmitterProvider,
      Provider<TargetingStyle.ProgressDotStyle> progressDotStyleProvider,
      Provider<AimRadiusPercentResolver> aimRadiusPercentResolverProvider) {
    this.animatorProvider = animatorProvider;
    this.targetSelectionEmitterProvider = targetSelectionEmitterProvider;
    this.progressDotStyleProvider = progressDotStyleProvider;
    this.aimRadiusPercentResolverProvider = aimRadiusPercentResolverProvider;
  }

  // Each call returns a new assisted factory wired to the same four providers, in the order the
  // assisted factory's constructor declares them.
  @Override
  public Object get() {
    return new TargetingProgressGenerator_AssistedFactory(animatorProvider, targetSelectionEmitterProvider, progressDotStyleProvider, aimRadiusPercentResolverProvider);
  }
}
