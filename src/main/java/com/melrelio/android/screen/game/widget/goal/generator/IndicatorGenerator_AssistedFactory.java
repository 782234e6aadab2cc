/*
 * Builds IndicatorGenerator objects from GoalMeasurements that the caller passes in, plus an
 * IndicatorStyle and an AimingAnimator taken from providers at each create call. Because the
 * measurements come with each call, one factory can produce generators for different measurements.
 */
package com.melrelio.android.screen.game.widget.goal.generator;

import com.melrelio.android.screen.game.widget.goal.IndicatorStyle;
import com.melrelio.android.screen.game.widget.goal.animations.AimingAnimator;
import com.melrelio.android.screen.game.widget.goal.values.GoalMeasurements;

import javax.inject.Provider;

public final class IndicatorGenerator_AssistedFactory implements IndicatorGenerator.Factory {
  public final Provider<IndicatorStyle> indicatorStyle;

  public final Provider<AimingAnimator> animator;

  public IndicatorGenerator_AssistedFactory(Provider<IndicatorStyle> indicatorStyle,
      Provider<AimingAnimator> animator) {
    this.indicatorStyle = indicatorStyle;
    this.animator = animator;
  }

  /**
   * Both providers are resolved on every create call. Whether generators share a style or animator
   * depends on how those bindings are scoped.
   */
  @Override
  public IndicatorGenerator create(GoalMeasurements goalMeasurements) {
    // Argument order must match the IndicatorGenerator constructor.
    return new IndicatorGenerator(goalMeasurements, indicatorStyle.get(), animator.get());
  }
}
