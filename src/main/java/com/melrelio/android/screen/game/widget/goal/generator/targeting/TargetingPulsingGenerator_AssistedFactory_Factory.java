/*
 * Provides TargetingPulsingGenerator_AssistedFactory instances through Dagger's raw Factory
 * interface, holding the four providers that assisted factory expects. Nothing is resolved here.
 * The providers are passed along so the dependencies are fetched only when create builds a pulsing
 * generator.
 */
package com.melrelio.android.screen.game.widget.goal.generator.targeting;

import com.melrelio.android.screen.game.widget.goal.AimRadiusPercentResolver;
import com.melrelio.android.screen.game.widget.goal.TargetSelectionEmitter;
import com.melrelio.android.screen.game.widget.goal.TargetingStyle;
import com.melrelio.android.screen.game.widget.goal.animations.AimingAnimator;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TargetingPulsingGenerator_AssistedFactory_Factory implements Factory {
  public final Provider<AimingAnimator> animatorProvider;

  public final Provider<AimRadiusPercentResolver> aimRadiusPercentResolverProvider;

  public final Provider<TargetingStyle.ProgressDotStyle> progressDotStyleProvider;

  public final Provider<TargetSelectionEmitter> targetSelectionEmitterProvider;

  public TargetingPulsingGenerator_AssistedFactory_Factory(Provider<AimingAnimator> animatorProvider,
      Provider<AimRadiusPercentResolver> aimRadiusPercentResolverProvider,
      Provider<TargetingStyle.ProgressDotStyle> progressDotStyleProvider,
      Provider<TargetSelectionEmitter> targetSelectionEmitterProvider) {
    this.animatorProvider = animatorProvider;
    this.aimRadiusPercentResolverProvider = aimRadiusPercentResolverProvider;
    this.progressDotStyleProvider = progressDotStyleProvider;
    this.targetSelectionEmitterProvider = targetSelectionEmitterProvider;
  }

  // Returns a new assisted factory per call, all sharing these providers. They are passed in the
  // pulsing order of animator, resolver, style and emitter, and the Object return type comes from
  // using Factory raw.
  @Override
  public Object get() {
    return new TargetingPulsingGenerator_AssistedFactory(animatorProvider, aimRadiusPercentResolverProvider, progressDotStyleProvider, targetSelectionEmitterProvider);
  }
}
