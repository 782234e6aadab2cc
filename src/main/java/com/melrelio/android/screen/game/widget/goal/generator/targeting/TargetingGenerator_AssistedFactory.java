/*
 * Holds providers for the selection, lock and progress generator factories plus an aiming
 * animator, stored unresolved for a TargetingGenerator.Factory implementation. None of the three
 * sub-factories or the animator is obtained until get is called on its provider.
 */
package com.melrelio.android.screen.game.widget.goal.generator.targeting;

import com.melrelio.android.screen.game.widget.goal.animations.AimingAnimator;

import javax.inject.Provider;

public final class TargetingGenerator_AssistedFactory implements TargetingGenerator.Factory {
  /**
   * These fields are providers of factories rather than of generators, because each child
   * factory's create needs a GoalMeasurements that only arrives at creation time.
   */
  public final Provider<TargetingSelectionGenerator.Factory> targetSelectionGeneratorFactory;

  public final Provider<TargetingLockGenerator.Factory> targetLockGeneratorFactory;

  public final Provider<TargetingProgressGenerator.Factory> targetProgressGeneratorFactory;

  public final Provider<AimingAnimator> animator;

  public TargetingGenerator_AssistedFactory(
      Provider<TargetingSelectionGenerator.Factory> targetSelectionGeneratorFactory,
      Provider<TargetingLockGenerator.Factory> targetLockGeneratorFactory,
      Provider<TargetingProgressGenerator.Factory> targetProgressGeneratorFactory,
      Provider<AimingAnimator> animator) {
    this.targetSelectionGeneratorFactory = targetSelectionGeneratorFactory;
    this.targetLockGeneratorFactory = targetLockGeneratorFactory;
    this.targetProgressGeneratorFactory = targetProgressGeneratorFactory;
    this.animator = animator;
  }
}
