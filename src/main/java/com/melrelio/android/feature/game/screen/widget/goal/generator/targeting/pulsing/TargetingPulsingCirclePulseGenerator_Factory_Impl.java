/*
 * Builds a TargetingPulsingCirclePulseGenerator from GoalMeasurements that the caller passes in,
 * plus three dependencies read from the delegate. On each create call it fetches the animator, the
 * aim radius resolver and the target selection emitter, in that order. The constructor receives
 * the measurements first, then those three. The static create wraps one Impl in an
 * InstanceFactory, so every get on the returned Provider gives that same factory, while each
 * create call can still receive new dependencies.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.pulsing;

import com.melrelio.android.feature.game.screen.widget.goal.AimRadiusPercentResolver;
import com.melrelio.android.feature.game.screen.widget.goal.TargetSelectionEmitter;
import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator;
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class TargetingPulsingCirclePulseGenerator_Factory_Impl implements TargetingPulsingCirclePulseGenerator.Factory {
  public final TargetingPulsingCirclePulseGenerator_Factory delegateFactory;

  public TargetingPulsingCirclePulseGenerator_Factory_Impl(
      TargetingPulsingCirclePulseGenerator_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TargetingPulsingCirclePulseGenerator create(GoalMeasurements goalMeasurements) {
    // Fetched on every call and not cached, so the binding's scope decides whether generators
    // share these objects.
    AimingAnimator animator = delegateFactory.animatorProvider.get();
    AimRadiusPercentResolver aimRadiusPercentResolver = delegateFactory.aimRadiusPercentResolverProvider.get();
    TargetSelectionEmitter targetSelectionEmitter = delegateFactory.targetSelectionEmitterProvider.get();
    return new TargetingPulsingCirclePulseGenerator(goalMeasurements, animator, aimRadiusPercentResolver, targetSelectionEmitter);
  }

  public static Provider<TargetingPulsingCirclePulseGenerator.Factory> create(TargetingPulsingCirclePulseGenerator_Factory delegateFactory) {
    return InstanceFactory.create(new TargetingPulsingCirclePulseGenerator_Factory_Impl(delegateFactory));
  }
}
