/*
 * Builds a TargetingSelectionGenerator for a given GoalMeasurements by fetching six dependencies
 * from the delegate factory, two of them further generator factories for aiming and pulsing. The
 * static create wraps one Impl as a Provider of TargetingSelectionGenerator.Factory.
 * TargetingGenerator_Factory stores that Provider, so selection generators are made through the
 * factory a TargetingGenerator receives.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator.targeting;

import com.melrelio.android.feature.game.screen.penalty.sounds.GameSoundsManager;
import com.melrelio.android.feature.game.screen.widget.goal.AimRadiusPercentResolver;
import com.melrelio.android.feature.game.screen.widget.goal.TargetSelectionEmitter;
import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator;
import com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.pulsing.TargetingPulsingGenerator;
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class TargetingSelectionGenerator_Factory_Impl implements TargetingSelectionGenerator.Factory {
  public final TargetingSelectionGenerator_Factory delegateFactory;

  public TargetingSelectionGenerator_Factory_Impl(TargetingSelectionGenerator_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TargetingSelectionGenerator create(GoalMeasurements goalMeasurements) {
    TargetingSelectionGenerator_Factory delegateFactory = this.delegateFactory;
    AimingAnimator animator = delegateFactory.animatorProvider.get();
    TargetSelectionEmitter targetSelectionEmitter = delegateFactory.targetSelectionEmitterProvider.get();
    TargetingAimingGenerator.Factory targetAimingGeneratorFactory = delegateFactory.targetAimingGeneratorFactoryProvider.get();
    TargetingPulsingGenerator.Factory targetPulsingGeneratorFactory = delegateFactory.targetPulsingGeneratorFactoryProvider.get();
    GameSoundsManager gameSoundsManager = delegateFactory.gameSoundsManagerProvider.get();
    AimRadiusPercentResolver aimRadiusPercentResolver = delegateFactory.aimRadiusPercentResolverProvider.get();
    return new TargetingSelectionGenerator(goalMeasurements, animator, targetSelectionEmitter, targetAimingGeneratorFactory, targetPulsingGeneratorFactory, gameSoundsManager,
        aimRadiusPercentResolver);
  }

  public static Provider<TargetingSelectionGenerator.Factory> create(TargetingSelectionGenerator_Factory delegateFactory) {
    // The Impl holds no state beyond its delegate, so one shared instance serves every request.
    return InstanceFactory.create(new TargetingSelectionGenerator_Factory_Impl(delegateFactory));
  }
}
