/*
 * Makes a TargetingProgressGenerator for each GoalMeasurements passed in, taking the animator,
 * emitter and resolver from the delegate factory's providers at call time. The static create wraps
 * a single Impl in a Provider of TargetingProgressGenerator.Factory. TargetingGenerator_Factory
 * stores that Provider, and TargetingGenerator_Factory_Impl hands the factory to every
 * TargetingGenerator it builds.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator.targeting;

import com.melrelio.android.feature.game.screen.widget.goal.AimRadiusPercentResolver;
import com.melrelio.android.feature.game.screen.widget.goal.TargetSelectionEmitter;
import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator;
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class TargetingProgressGenerator_Factory_Impl implements TargetingProgressGenerator.Factory {
  public final TargetingProgressGenerator_Factory delegateFactory;

  public TargetingProgressGenerator_Factory_Impl(TargetingProgressGenerator_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TargetingProgressGenerator create(GoalMeasurements goalMeasurements) {
    TargetingProgressGenerator_Factory delegateFactory = this.delegateFactory;
    AimingAnimator animator = delegateFactory.animatorProvider.get();
    TargetSelectionEmitter targetSelectionEmitter = delegateFactory.targetSelectionEmitterProvider.get();
    AimRadiusPercentResolver aimRadiusPercentResolver = delegateFactory.aimRadiusPercentResolverProvider.get();
    return new TargetingProgressGenerator(goalMeasurements, animator, targetSelectionEmitter, aimRadiusPercentResolver);
  }

  public static Provider<TargetingProgressGenerator.Factory> create(TargetingProgressGenerator_Factory delegateFactory) {
    return InstanceFactory.create(new TargetingProgressGenerator_Factory_Impl(delegateFactory));
  }
}
