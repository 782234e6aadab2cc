/*
 * Turns a GoalMeasurements value into a TargetDotGenerator by pairing it with an indicator style,
 * a dot style and an animator taken from the delegate factory's providers. The static create wraps
 * one Impl in a Provider so the injector can hand out TargetDotGenerator.Factory, and every
 * create(GoalMeasurements) call reads the providers again.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator.targeting;

import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator;
import com.melrelio.android.feature.game.screen.widget.goal.generator.base.TopLevelGenerator;
import com.melrelio.android.feature.game.screen.widget.goal.style.DotStyle;
import com.melrelio.android.feature.game.screen.widget.goal.style.IndicatorStyle;
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class TargetDotGenerator_Factory_Impl implements TargetDotGenerator.Factory {
  public final TargetDotGenerator_Factory delegateFactory;

  public TargetDotGenerator_Factory_Impl(TargetDotGenerator_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TopLevelGenerator create(GoalMeasurements goalMeasurements) {
    TargetDotGenerator_Factory delegateFactory = this.delegateFactory;
    IndicatorStyle indicatorStyle = delegateFactory.indicatorStyleProvider.get();
    DotStyle dotStyle = delegateFactory.dotStyleProvider.get();
    AimingAnimator animator = delegateFactory.animatorProvider.get();
    return new TargetDotGenerator(goalMeasurements, indicatorStyle, dotStyle, animator);
  }

  public static Provider<TargetDotGenerator.Factory> create(TargetDotGenerator_Factory delegateFactory) {
    // InstanceFactory returns this same Impl on every get(), so one factory object serves all
    // requests.
    return InstanceFactory.create(new TargetDotGenerator_Factory_Impl(delegateFactory));
  }
}
