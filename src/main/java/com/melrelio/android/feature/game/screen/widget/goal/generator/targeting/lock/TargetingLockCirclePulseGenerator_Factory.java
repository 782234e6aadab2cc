/*
 * Holds the three providers that TargetingLockCirclePulseGenerator_Factory_Impl reads each time it
 * builds a lock circle pulse generator. The fields are public final and set only by the
 * constructor, and no provider is called here.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.lock;

import com.melrelio.android.feature.game.screen.widget.goal.AimRadiusPercentResolver;
import com.melrelio.android.feature.game.screen.widget.goal.TargetSelectionEmitter;
import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator;

import javax.inject.Provider;

public final class TargetingLockCirclePulseGenerator_Factory {
  public final Provider<AimingAnimator> animatorProvider;

  public final Provider<AimRadiusPercentResolver> aimRadiusPercentResolverProvider;

  public final Provider<TargetSelectionEmitter> targetSelectionEmitterProvider;

  /**
   * Each provider is stored unchanged. Null is not checked here, so a null provider only shows up
   * when create calls get on it.
   */
  public TargetingLockCirclePulseGenerator_Factory(Provider<AimingAnimator> animatorProvider,
      Provider<AimRadiusPercentResolver> aimRadiusPercentResolverProvider,
      Provider<TargetSelectionEmitter> targetSelectionEmitterProvider) {
    this.animatorProvider = animatorProvider;
    this.aimRadiusPercentResolverProvider = aimRadiusPercentResolverProvider;
    this.targetSelectionEmitterProvider = targetSelectionEmitterProvider;
  }
}
