/*
 * Implements TargetingLockGenerator.Factory. create takes the GoalMeasurements and pulls five
 * dependencies from the delegate, including the dot and circle pulse generator factories rather
 * than finished generators. These go to the TargetingLockGenerator constructor with the
 * measurements. Here the emitter comes before the radius resolver, the reverse of their order in
 * the two child factories. The static create wraps one Impl in an InstanceFactory, so the Provider
 * always returns that instance.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.lock;

import com.melrelio.android.feature.game.screen.widget.goal.AimRadiusPercentResolver;
import com.melrelio.android.feature.game.screen.widget.goal.TargetSelectionEmitter;
import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator;
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class TargetingLockGenerator_Factory_Impl implements TargetingLockGenerator.Factory {
  public final TargetingLockGenerator_Factory delegateFactory;

  public TargetingLockGenerator_Factory_Impl(TargetingLockGenerator_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TargetingLockGenerator create(GoalMeasurements goalMeasurements) {
    AimingAnimator animator = delegateFactory.animatorProvider.get();
    // Only the two factory objects are fetched here. This call builds no child generator.
    TargetingLockDotGenerator.Factory lockDotGeneratorFactory = delegateFactory.lockDotGeneratorFactoryProvider.get();
    TargetingLockCirclePulseGenerator.Factory lockCirclePulseGeneratorFactory = delegateFactory.lockCirclePulseGeneratorFactoryProvider.get();
    TargetSelectionEmitter targetSelectionEmitter = delegateFactory.targetSelectionEmitterProvider.get();
    AimRadiusPercentResolver aimRadiusPercentResolver = delegateFactory.aimRadiusPercentResolverProvider.get();
    return new TargetingLockGenerator(goalMeasurements, animator, lockDotGeneratorFactory, lockCirclePulseGeneratorFactory, targetSelectionEmitter, aimRadiusPercentResolver);
  }

  public static Provider<TargetingLockGenerator.Factory> create(TargetingLockGenerator_Factory delegateFactory) {
    return InstanceFactory.create(new TargetingLockGenerator_Factory_Impl(delegateFactory));
  }
}
