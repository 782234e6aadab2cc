/*
 * Builds TraceGenerator objects for given GoalMeasurements, injecting a TraceStyle, a DotStyle and
 * an AimingAnimator that are resolved from providers on each create call.
 */
package com.melrelio.android.screen.game.widget.goal.generator;

import com.melrelio.android.screen.game.widget.goal.DotStyle;
import com.melrelio.android.screen.game.widget.goal.TraceStyle;
import com.melrelio.android.screen.game.widget.goal.animations.AimingAnimator;
import com.melrelio.android.screen.game.widget.goal.values.GoalMeasurements;

import javax.inject.Provider;

public final class TraceGenerator_AssistedFactory implements TraceGenerator.Factory {
  public final Provider<TraceStyle> traceStyle;

  public final Provider<DotStyle> dotStyle;

  public final Provider<AimingAnimator> animator;

  public TraceGenerator_AssistedFactory(Provider<TraceStyle> traceStyle, Provider<DotStyle> dotStyle,
      Provider<AimingAnimator> animator) {
    this.traceStyle = traceStyle;
    this.dotStyle = dotStyle;
    this.animator = animator;
  }

  /**
   * All three providers are resolved each time create runs, so two generators from this factory
   * share a style or animator only if the matching binding is scoped.
   */
  @Override
  public TraceGenerator create(GoalMeasurements goalMeasurements) {
    // Argument order must match the TraceGenerator constructor.
    return new TraceGenerator(goalMeasurements, traceStyle.get(), dotStyle.get(), animator.get());
  }
}
