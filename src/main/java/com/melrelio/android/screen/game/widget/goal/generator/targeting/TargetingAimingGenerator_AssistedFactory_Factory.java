/*
 * Supplies TargetingAimingGenerator_AssistedFactory instances through Dagger's Factory interface.
 * It holds the same four providers the assisted factory needs and hands them over unresolved. The
 * animator, style, resolver and emitter are fetched only later, when create builds a generator.
 */
package com.melrelio.android.screen.game.widget.goal.generator.targeting;

import com.melrelio.android.screen.game.widget.goal.AimRadiusPercentResolver;
import com.melrelio.android.screen.game.widget.goal.TargetSelectionEmitter;
import com.melrelio.android.screen.game.widget.goal.TargetingStyle;
import com.melrelio.android.screen.game.widget.goal.animations.AimingAnimator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory is implemented as a raw type, which is why get returns Object and why the unchecked and
 * rawtypes warnings are suppressed.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TargetingAimingGenerator_AssistedFactory_Factory implements Factory {
  public final Provider<AimingAnimator> animatorProvider;

  public final Provider<TargetingStyle.AimingStyle> aimingStyleProvider;

  public final Provider<AimRadiusPercentResolver> aimRadiusPercentResolverProvider;

  public final Provider<TargetSelectionEmitter> targetSelectionEmitterProvider;

  public TargetingAimingGenerator_AssistedFactory_Factory(Provider<AimingAnimator> animatorProvider,
      Provider<TargetingStyle.AimingStyle> aimingStyleProvider,
      Provider<AimRadiusPercentResolver> aimRadiusPercentResolverProvider,
      Provider<TargetSelectionEmitter> targetSelectionEmitterProvider) {
    this.animatorProvider = animatorProvider;
    this.aimingStyleProvider = aimingStyleProvider;
    this.aimRadiusPercentResolverProvider = aimRadiusPercentResolverProvider;
    this.targetSelectionEmitterProvider = targetSelectionEmitterProvider;
  }

  // Returns a new assisted factory on every call. Every factory returned shares these same four
  // provider objects, so each one builds aiming generators from the same dependency sources.
  @Override
  public Object get() {
    return new TargetingAimingGenerator_AssistedFactory(animatorProvider, aimingStyleProvider, aimRadiusPercentResolverProvider, targetSelectionEmitterProvider);
  }
}
