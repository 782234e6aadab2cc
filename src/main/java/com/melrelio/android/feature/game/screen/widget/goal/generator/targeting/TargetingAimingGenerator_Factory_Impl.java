/*
 * Builds a TargetingAimingGenerator for a given GoalMeasurements by fetching its four other
 * dependencies from the delegate factory's providers and passing them to the constructor. The
 * static create exposes one Impl as a Provider of TargetingAimingGenerator.Factory. The selection
 * generator's factory stores that Provider and passes the factory on to each
 * TargetingSelectionGenerator.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator.targeting;

import com.melrelio.android.feature.game.screen.widget.goal.AimRadiusPercentResolver;
import com.melrelio.android.feature.game.screen.widget.goal.TargetSelectionEmitter;
import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator;
import com.melrelio.android.feature.game.screen.widget.goal.style.TargetingStyle;
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class TargetingAimingGenerator_Factory_Impl implements TargetingAimingGenerator.Factory {
  public final TargetingAimingGenerator_Factory delegateFactory;

  public TargetingAimingGenerator_Factory_Impl(TargetingAimingGenerator_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TargetingAimingGenerator create(GoalMeasurements goalMeasurements) {
    TargetingAimingGenerator_Factory delegateFactory = this.delegateFactory;
    AimingAnimator animator = delegateFactory.animatorProvider.get();
    TargetingStyle.AimingStyle aimingStyle = delegateFactory.aimingStyleProvider.get();
    AimRadiusPercentResolver aimRadiusPercentResolver = delegateFactory.aimRadiusPercentResolverProvider.get();
    TargetSelectionEmitter targetSelectionEmitter = delegateFactory.targetSelectionEmitterProvider.get();
    return new TargetingAimingGenerator(goalMeasurements, animator, aimingStyle, aimRadiusPercentResolver, targetSelectionEmitter);
  }

  public static Provider<TargetingAimingGenerator.Factory> create(TargetingAimingGenerator_Factory delegateFactory) {
    return InstanceFactory.create(new TargetingAimingGenerator_Factory_Impl(delegateFactory));
  }
}
