/*
 * Builds a TargetingLockCirclePulseGenerator from GoalMeasurements that the caller passes in, plus
 * three dependencies taken from the delegate's providers. Each create call asks every provider
 * once, in this order: animator, radius resolver, selection emitter. It then hands them to the
 * constructor after the measurements. The static create wraps one Impl in an InstanceFactory, so
 * every get on that Provider returns the same factory object.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.lock;

import com.melrelio.android.feature.game.screen.widget.goal.AimRadiusPercentResolver;
import com.melrelio.android.feature.game.screen.widget.goal.TargetSelectionEmitter;
import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator;
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class TargetingLockCirclePulseGenerator_Factory_Impl implements TargetingLockCirclePulseGenerator.Factory {
  public final TargetingLockCirclePulseGenerator_Factory delegateFactory;

  public TargetingLockCirclePulseGenerator_Factory_Impl(
      TargetingLockCirclePulseGenerator_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TargetingLockCirclePulseGenerator create(GoalMeasurements goalMeasurements) {
    // Providers are read on every call and not cached. Each generator therefore gets whatever
    // instance the binding's scope yields at that moment.
    AimingAnimator animator = delegateFactory.animatorProvider.get();
    AimRadiusPercentResolver aimRadiusPercentResolver = delegateFactory.aimRadiusPercentResolverProvider.get();
    TargetSelectionEmitter targetSelectionEmitter = delegateFactory.targetSelectionEmitterProvider.get();
    return new TargetingLockCirclePulseGenerator(goalMeasurements, animator, aimRadiusPercentResolver, targetSelectionEmitter);
  }

  public static Provider<TargetingLockCirclePulseGenerator.Factory> create(TargetingLockCirclePulseGenerator_Factory delegateFactory) {
    return InstanceFactory.create(new TargetingLockCirclePulseGenerator_Factory_Impl(delegateFactory));
  }
}
