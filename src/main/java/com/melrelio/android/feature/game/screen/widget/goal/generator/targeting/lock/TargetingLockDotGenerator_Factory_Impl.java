/*
 * Implements TargetingLockDotGenerator.Factory, so the caller supplies GoalMeasurements at runtime
 * while the other six constructor arguments come from the delegate's providers. Each create call
 * fetches all six again and passes them, with the measurements first, to the
 * TargetingLockDotGenerator constructor. The static create wraps a single Impl in an
 * InstanceFactory, so the returned Provider always yields that same factory.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.lock;

import com.melrelio.android.feature.game.screen.widget.goal.AimRadiusPercentResolver;
import com.melrelio.android.feature.game.screen.widget.goal.TargetSelectionEmitter;
import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator;
import com.melrelio.android.feature.game.screen.widget.goal.style.DotStyle;
import com.melrelio.android.feature.game.screen.widget.goal.style.TargetingStyle;
import com.melrelio.android.feature.game.screen.widget.goal.style.TraceStyle;
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class TargetingLockDotGenerator_Factory_Impl implements TargetingLockDotGenerator.Factory {
  public final TargetingLockDotGenerator_Factory delegateFactory;

  public TargetingLockDotGenerator_Factory_Impl(TargetingLockDotGenerator_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TargetingLockDotGenerator create(GoalMeasurements goalMeasurements) {
    // Each get runs on every create call. Whether two generators built with different measurements
    // share these objects depends on how each binding is scoped.
    AimingAnimator animator = delegateFactory.animatorProvider.get();
    DotStyle dotStyle = delegateFactory.dotStyleProvider.get();
    TargetingStyle.ProgressDotStyle progressDotStyle = delegateFactory.progressDotStyleProvider.get();
    TraceStyle traceStyle = delegateFactory.traceStyleProvider.get();
    AimRadiusPercentResolver aimRadiusPercentResolver = delegateFactory.aimRadiusPercentResolverProvider.get();
    TargetSelectionEmitter targetSelectionEmitter = delegateFactory.targetSelectionEmitterProvider.get();
    // The argument order must match the constructor: measurements, animator, dot style, progress
    // dot style, trace style, radius resolver, emitter.
    return new TargetingLockDotGenerator(goalMeasurements, animator, dotStyle, progressDotStyle, traceStyle, aimRadiusPercentResolver, targetSelectionEmitter);
  }

  public static Provider<TargetingLockDotGenerator.Factory> create(TargetingLockDotGenerator_Factory delegateFactory) {
    return InstanceFactory.create(new TargetingLockDotGenerator_Factory_Impl(delegateFactory));
  }
}
