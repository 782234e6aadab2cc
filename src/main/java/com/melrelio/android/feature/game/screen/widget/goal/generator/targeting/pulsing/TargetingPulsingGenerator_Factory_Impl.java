/*
 * Implements TargetingPulsingGenerator.Factory by combining the caller's GoalMeasurements with an
 * animator and a circle pulse generator factory, both fetched from the delegate on each create
 * call. The static create wraps a single Impl in an InstanceFactory, so the Provider keeps
 * returning that one factory.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.pulsing;

import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator;
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class TargetingPulsingGenerator_Factory_Impl implements TargetingPulsingGenerator.Factory {
  public final TargetingPulsingGenerator_Factory delegateFactory;

  public TargetingPulsingGenerator_Factory_Impl(TargetingPulsingGenerator_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TargetingPulsingGenerator create(GoalMeasurements goalMeasurements) {
    AimingAnimator animator = delegateFactory.animatorProvider.get();
    // A factory is passed on rather than a generator, because building a pulsing circle pulse
    // generator also needs GoalMeasurements, as its create method shows.
    TargetingPulsingCirclePulseGenerator.Factory targetingPulsingCirclePulseGeneratorFactory = delegateFactory.targetingPulsingCirclePulseGeneratorFactoryProvider.get();
    return new TargetingPulsingGenerator(goalMeasurements, animator, targetingPulsingCirclePulseGeneratorFactory);
  }

  public static Provider<TargetingPulsingGenerator.Factory> create(TargetingPulsingGenerator_Factory delegateFactory) {
    return InstanceFactory.create(new TargetingPulsingGenerator_Factory_Impl(delegateFactory));
  }
}
