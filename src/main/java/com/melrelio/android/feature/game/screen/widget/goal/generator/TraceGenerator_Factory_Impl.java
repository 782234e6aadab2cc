/*
 * Builds TraceGenerator objects, returned as TopLevelGenerator, from caller-supplied goal
 * measurements plus a trace style, a dot style and an animator drawn from TraceGenerator_Factory's
 * providers. The static create wraps one Impl in a provider, so consumers share a single factory.
 * Each create call on that factory builds a new generator.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator;

import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator;
import com.melrelio.android.feature.game.screen.widget.goal.generator.base.TopLevelGenerator;
import com.melrelio.android.feature.game.screen.widget.goal.style.DotStyle;
import com.melrelio.android.feature.game.screen.widget.goal.style.TraceStyle;
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class TraceGenerator_Factory_Impl implements TraceGenerator.Factory {
  public final TraceGenerator_Factory delegateFactory;

  public TraceGenerator_Factory_Impl(TraceGenerator_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Asks each of the three providers once per call, in constructor order. A provider that builds
   * new objects therefore gives every generator its own style or animator.
   */
  @Override
  public TopLevelGenerator create(GoalMeasurements goalMeasurements) {
    TraceStyle traceStyle = delegateFactory.traceStyleProvider.get();
    DotStyle dotStyle = delegateFactory.dotStyleProvider.get();
    AimingAnimator animator = delegateFactory.animatorProvider.get();
    return new TraceGenerator(goalMeasurements, traceStyle, dotStyle, animator);
  }

  public static Provider<TraceGenerator.Factory> create(TraceGenerator_Factory delegateFactory) {
    return InstanceFactory.create(new TraceGenerator_Factory_Impl(delegateFactory));
  }
}
