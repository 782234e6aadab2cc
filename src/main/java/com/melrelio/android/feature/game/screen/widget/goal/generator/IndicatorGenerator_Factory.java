/*
 * Holds the style and animator providers that IndicatorGenerator_Factory_Impl reads each time it
 * builds an IndicatorGenerator. It creates nothing itself.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator;

import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator;
import com.melrelio.android.feature.game.screen.widget.goal.style.IndicatorStyle;

import javax.inject.Provider;

public final class IndicatorGenerator_Factory {
  public final Provider<IndicatorStyle> indicatorStyleProvider;

  /**
   * The trace and spectator generator factories hold a provider of this same AimingAnimator type.
   */
  public final Provider<AimingAnimator> animatorProvider;

  public IndicatorGenerator_Factory(Provider<IndicatorStyle> indicatorStyleProvider,
      Provider<AimingAnimator> animatorProvider) {
    this.indicatorStyleProvider = indicatorStyleProvider;
    this.animatorProvider = animatorProvider;
  }
}
