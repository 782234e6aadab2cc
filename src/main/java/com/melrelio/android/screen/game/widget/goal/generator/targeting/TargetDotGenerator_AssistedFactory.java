/*
 * Builds a TargetDotGenerator for a given GoalMeasurements by combining that runtime argument with
 * an indicator style, a dot style and an aiming animator taken from injected providers. The
 * providers are only stored here and are resolved inside create.
 */
package com.melrelio.android.screen.game.widget.goal.generator.targeting;

import com.melrelio.android.screen.game.widget.goal.DotStyle;
import com.melrelio.android.screen.game.widget.goal.IndicatorStyle;
import com.melrelio.android.screen.game.widget.goal.animations.AimingAnimator;
import com.melrelio.android.screen.game.widget.goal.values.GoalMeasurements;

import javax.inject.Provider;

public final class TargetDotGenerator_AssistedFactory implements TargetDotGenerator.Factory {
  public final Provider<IndicatorStyle> indicatorStyle;

  public final Provider<DotStyle> dotStyle;

  public final Provider<AimingAnimator> animator;

  public TargetDotGenerator_AssistedFactory(Provider<IndicatorStyle> indicatorStyle,
      Provider<DotStyle> dotStyle, Provider<AimingAnimator> animator) {
    this.indicatorStyle = indicatorStyle;
    this.dotStyle = dotStyle;
    this.animator = animator;
  }

  /**
   * Each create call calls get on all three providers. Whether two dot generators share a style or
   * an animator therefore depends on how those providers are bound.
   */
  @Override
  public TargetDotGenerator create(GoalMeasurements goalMeasurements) {
    // Argument order must match the TargetDotGenerator constructor.
    return new TargetDotGenerator(goalMeasurements, indicatorStyle.get(), dotStyle.get(), animator.get());
  }
}
