/*
 * Holds the three providers that TargetDotGenerator_Factory_Impl reads when it builds a
 * TargetDotGenerator. It does no work itself and only keeps them in public final fields set once
 * in the constructor.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator.targeting;

import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator;
import com.melrelio.android.feature.game.screen.widget.goal.style.DotStyle;
import com.melrelio.android.feature.game.screen.widget.goal.style.IndicatorStyle;

import javax.inject.Provider;

public final class TargetDotGenerator_Factory {
  public final Provider<IndicatorStyle> indicatorStyleProvider;

  public final Provider<DotStyle> dotStyleProvider;

  public final Provider<AimingAnimator> animatorProvider;

  /**
   * Field names must match the ones the Impl reads. Nothing is checked for null here.
   */
  public TargetDotGenerator_Factory(Provider<IndicatorStyle> indicatorStyleProvider,
      Provider<DotStyle> dotStyleProvider, Provider<AimingAnimator> animatorProvider) {
    this.indicatorStyleProvider = indicatorStyleProvider;
    this.dotStyleProvider = dotStyleProvider;
    this.animatorProvider = animatorProvider;
  }
}
