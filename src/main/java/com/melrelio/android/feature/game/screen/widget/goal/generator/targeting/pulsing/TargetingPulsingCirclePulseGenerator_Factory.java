/*
 * Holds the providers for the animator, the aim radius resolver and the target selection emitter,
 * which TargetingPulsingCirclePulseGenerator_Factory_Impl reads. It has the same shape as the lock
 * package's circle pulse factory but feeds the pulsing generator type. The fields are set only in
 * the constructor, and no provider is queried here.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.pulsing;

import com.melrelio.android.feature.game.screen.widget.goal.AimRadiusPercentResolver;
import com.melrelio.android.feature.game.screen.widget.goal.TargetSelectionEmitter;
import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator;

import javax.inject.Provider;

public final class TargetingPulsingCirclePulseGenerator_Factory {
  public final Provider<AimingAnimator> animatorProvider;

  public final Provider<AimRadiusPercentResolver> aimRadiusPercentResolverProvider;

  public final Provider<TargetSelectionEmitter> targetSelectionEmitterProvider;

  /**
   * Null providers are not rejected here. They surface later, when get is called.
   */
  public TargetingPulsingCirclePulseGenerator_Factory(Provider<AimingAnimator> animatorProvider,
      Provider<AimRadiusPercentResolver> aimRadiusPercentResolverProvider,
      Provider<TargetSelectionEmitter> targetSelectionEmitterProvider) {
    this.animatorProvider = animatorProvider;
    this.aimRadiusPercentResolverProvider = aimRadiusPercentResolverProvider;
    this.targetSelectionEmitterProvider = targetSelectionEmitterProvider;
  }
}
