/*
 * Stores what a TargetingGenerator needs besides its measurements: factories for the selection,
 * lock and progress sub-generators, plus an animator. Because it holds factories rather than built
 * generators, none of those children exist until something calls them.
 * TargetingGenerator_Factory_Impl reads these fields on each create.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator.targeting;

import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator;
import com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.lock.TargetingLockGenerator;

import javax.inject.Provider;

public final class TargetingGenerator_Factory {
  public final Provider<TargetingSelectionGenerator.Factory> targetSelectionGeneratorFactoryProvider;

  /**
   * The lock factory comes from the lock subpackage, unlike the other two, which sit in this
   * package.
   */
  public final Provider<TargetingLockGenerator.Factory> targetLockGeneratorFactoryProvider;

  public final Provider<TargetingProgressGenerator.Factory> targetProgressGeneratorFactoryProvider;

  public final Provider<AimingAnimator> animatorProvider;

  public TargetingGenerator_Factory(
      Provider<TargetingSelectionGenerator.Factory> targetSelectionGeneratorFactoryProvider,
      Provider<TargetingLockGenerator.Factory> targetLockGeneratorFactoryProvider,
      Provider<TargetingProgressGenerator.Factory> targetProgressGeneratorFactoryProvider,
      Provider<AimingAnimator> animatorProvider) {
    this.targetSelectionGeneratorFactoryProvider = targetSelectionGeneratorFactoryProvider;
    this.targetLockGeneratorFactoryProvider = targetLockGeneratorFactoryProvider;
    this.targetProgressGeneratorFactoryProvider = targetProgressGeneratorFactoryProvider;
    this.animatorProvider = animatorProvider;
  }
}
