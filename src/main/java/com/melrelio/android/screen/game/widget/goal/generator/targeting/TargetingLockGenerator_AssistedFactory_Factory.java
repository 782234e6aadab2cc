/*
 * Exposes TargetingLockGenerator_AssistedFactory through Dagger's raw Factory interface. It is
 * built with six providers that match the assisted factory's constructor one for one. On request
 * it passes them across untouched, so the animator, emitter, styles and resolver are resolved only
 * when a lock generator is actually created.
 */
package com.melrelio.android.screen.game.widget.goal.generator.targeting;

import com.melrelio.android.screen.game.widget.goal.AimRadiusPercentResolver;
import com.melrelio.android.screen.game.widget.goal.DotStyle;
import com.melrelio.android.screen.game.widget.goal.TargetSelectionEmitter;
import com.melrelio.android.screen.game.widget.goal.TargetingStyle;
import com.melrelio.android.screen.game.widget.goal.TraceStyle;
import com.melrelio.android.screen.game.widget.goal.animations.AimingAnimator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing the raw Factory type means get must return Object. These suppressions silence the
 * resulting unchecked and raw type warnings.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TargetingLockGenerator_AssistedFactory_Factory implements Factory {
  public final Provider<AimingAnimator> animatorProvider;

  public final Provider<TargetSelectionEmitter> targetSelectionEmitterProvider;

  public final Provider<DotStyle> dotStyleProvider;

  public final Provider<TraceStyle> traceStyleProvider;

  public final Provider<TargetingStyle.ProgressDotStyle> progressDotStyleProvider;

  public final Provider<AimRadiusPercentResolver> aimRadiusPercentResolverProvider;

  public TargetingLockGenerator_AssistedFactory_Factory(Provider<AimingAnimator> animatorProvider,
      Provider<TargetSelectionEmitter> targetSelectionEmitterProvider,
      Provider<DotStyle> dotStyleProvider, Provider<TraceStyle> traceStyleProvider,
      Provider<TargetingStyle.ProgressDotStyle> progressDotStyleProvider,
      Provider<AimRadiusPercentResolver> aimRadiusPercentResolverProvider) {
    this.animatorProvider = animatorProvider;
    this.targetSelectionEmitterProvider = targetSelectionEmitterProvider;
    this.dotStyleProvider = dotStyleProvider;
    this.traceStyleProvider = traceStyleProvider;
    this.progressDotStyleProvider = progressDotStyleProvider;
    this.aimRadiusPercentResolverProvider = aimRadiusPercentResolverProvider;
  }

  // Produces a fresh assisted factory on each call. The factories returned are distinct objects
  // but share these six providers, so they build lock generators from the same dependency sources.
  // The provider order here must track the assisted factory's constructor.
  @Override
  public Object get() {
    return new TargetingLockGenerator_AssistedFactory(animatorProvider, targetSelectionEmitterProvider, dotStyleProvider, traceStyleProvider, progressDotStyleProvider, aimRadiusPercentResolverProvider);
  }
}
