/*
 * Assembles a TargetingGenerator from a caller-supplied GoalMeasurements and four values taken
 * from the delegate factory: three sub-generator factories and an animator. It sits at the top of
 * the chain in these files. The selection and progress factories it passes down have Impls in this
 * package that build their own generators, and the selection one in turn carries the aiming
 * factory.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator.targeting;

import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator;
import com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.lock.TargetingLockGenerator;
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class TargetingGenerator_Factory_Impl implements TargetingGenerator.Factory {
  public final TargetingGenerator_Factory delegateFactory;

  public TargetingGenerator_Factory_Impl(TargetingGenerator_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TargetingGenerator create(GoalMeasurements goalMeasurements) {
    TargetingGenerator_Factory delegateFactory = this.delegateFactory;
    TargetingSelectionGenerator.Factory targetSelectionGeneratorFactory = delegateFactory.targetSelectionGeneratorFactoryProvider.get();
    TargetingLockGenerator.Factory targetLockGeneratorFactory = delegateFactory.targetLockGeneratorFactoryProvider.get();
    TargetingProgressGenerator.Factory targetProgressGeneratorFactory = delegateFactory.targetProgressGeneratorFactoryProvider.get();
    AimingAnimator animator = delegateFactory.animatorProvider.get();
    return new TargetingGenerator(goalMeasurements, targetSelectionGeneratorFactory, targetLockGeneratorFactory, targetProgressGeneratorFactory, animator);
  }

  public static Provider<TargetingGenerator.Factory> create(TargetingGenerator_Factory delegateFactory) {
    return InstanceFactory.create(new TargetingGenerator_Factory_Impl(delegateFactory));
  }
}
