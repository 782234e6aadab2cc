/*
 * Holds the trace-style, dot-style and animator providers that TraceGenerator_Factory_Impl reads
 * each time it builds a TraceGenerator. It creates nothing itself.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator;

import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator;
import com.melrelio.android.feature.game.screen.widget.goal.style.DotStyle;
import com.melrelio.android.feature.game.screen.widget.goal.style.TraceStyle;

import javax.inject.Provider;

public final class TraceGenerator_Factory {
  public final Provider<TraceStyle> traceStyleProvider;

  /**
   * The dot style is held next to the trace style because the generator constructor takes both,
   * with the trace style first.
   */
  public final Provider<DotStyle> dotStyleProvider;

  public final Provider<AimingAnimator> animatorProvider;

  public TraceGenerator_Factory(Provider<TraceStyle> traceStyleProvider,
      Provider<DotStyle> dotStyleProvider, Provider<AimingAnimator> animatorProvider) {
    this.traceStyleProvider = traceStyleProvider;
    this.dotStyleProvider = dotStyleProvider;
    this.animatorProvider = animatorProvider;
  }
}
