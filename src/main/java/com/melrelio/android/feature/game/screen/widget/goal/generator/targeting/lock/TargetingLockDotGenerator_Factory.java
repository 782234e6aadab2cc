/*
 * Holds the six providers that the lock dot generator's factory implementation needs: animator,
 * dot style, progress dot style, trace style, aim radius resolver and target selection emitter.
 * The fields are public final and assigned only in the constructor. Nothing here calls get, so no
 * dependency is created until TargetingLockDotGenerator_Factory_Impl.create runs.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.lock;

import com.melrelio.android.feature.game.screen.widget.goal.AimRadiusPercentResolver;
import com.melrelio.android.feature.game.screen.widget.goal.TargetSelectionEmitter;
import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator;
import com.melrelio.android.feature.game.screen.widget.goal.style.DotStyle;
import com.melrelio.android.feature.game.screen.widget.goal.style.TargetingStyle;
import com.melrelio.android.feature.game.screen.widget.goal.style.TraceStyle;

import javax.inject.Provider;

public final class TargetingLockDotGenerator_Factory {
  public final Provider<AimingAnimator> animatorProvider;

  public final Provider<DotStyle> dotStyleProvider;

  /**
   * The progress dot style is the nested TargetingStyle.ProgressDotStyle type. It is bound
   * separately from the plain DotStyle above.
   */
  public final Provider<TargetingStyle.ProgressDotStyle> progressDotStyleProvider;

  public final Provider<TraceStyle> traceStyleProvider;

  public final Provider<AimRadiusPercentResolver> aimRadiusPercentResolverProvider;

  public final Provider<TargetSelectionEmitter> targetSelectionEmitterProvider;

  /**
   * Parameters follow the field order. A null provider is not checked here and surfaces only when
   * get is called on it.
   */
  public TargetingLockDotGenerator_Factory(Provider<AimingAnimator> animatorProvider,
      Provider<DotStyle> dotStyleProvider,
      Provider<TargetingStyle.ProgressDotStyle> progressDotStyleProvider,
      Provider<TraceStyle> traceStyleProvider,
      Provider<AimRadiusPercentResolver> aimRadiusPercentResolverProvider,
      Provider<TargetSelectionEmitter> targetSelectionEmitterProvider) {
    this.animatorProvider = animatorProvider;
    this.dotStyleProvider = dotStyleProvider;
    this.progressDotStyleProvider = progressDotStyleProvider;
    this.traceStyleProvider = traceStyleProvider;
    this.aimRadiusPercentResolverProvider = aimRadiusPercentResolverProvider;
    this.targetSelectionEmitterProvider = targetSelectionEmitterProvider;
  }
}
