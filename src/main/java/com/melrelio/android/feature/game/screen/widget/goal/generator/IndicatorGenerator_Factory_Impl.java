/*
 * Builds IndicatorGenerator objects, typed as TopLevelGenerator, from goal measurements supplied
 * by the caller plus a style and an animator drawn from IndicatorGenerator_Factory's providers.
 * The static create wraps a single Impl in a provider. Each create(goalMeasurements) call on that
 * Impl produces a new generator.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator;

import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator;
import com.melrelio.android.feature.game.screen.widget.goal.generator.base.TopLevelGenerator;
import com.melrelio.android.feature.game.screen.widget.goal.style.IndicatorStyle;
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class IndicatorGenerator_Factory_Impl implements IndicatorGenerator.Factory {
  public final IndicatorGenerator_Factory delegateFactory;

  public IndicatorGenerator_Factory_Impl(IndicatorGenerator_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Reads the style and then the animator once per call. Generators built with different
   * measurements are separate objects, but they may still share a style or animator if the
   * providers return shared instances.
   */
  @Override
  public TopLevelGenerator create(GoalMeasurements goalMeasurements) {
    IndicatorStyle style = delegateFactory.indicatorStyleProvider.get();
    AimingAnimator animator = delegateFactory.animatorProvider.get();
    return new IndicatorGenerator(goalMeasurements, style, animator);
  }

  public static Provider<IndicatorGenerator.Factory> create(IndicatorGenerator_Factory delegateFactory) {
    return InstanceFactory.create(new IndicatorGenerator_Factory_Impl(delegateFactory));
  }
}
