/*
 * Holds the resolver and animator providers that SpectatorSkillGameGenerator_Factory_Impl reads
 * for each SpectatorSkillGameGenerator it builds. No objects are created here.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator;

import com.melrelio.android.feature.game.screen.widget.goal.AimRadiusPercentResolver;
import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator;

import javax.inject.Provider;

public final class SpectatorSkillGameGenerator_Factory {
  /**
   * Each resolver this provider yields goes straight into the generator constructor, between the
   * measurements and the animator.
   */
  public final Provider<AimRadiusPercentResolver> aimRadiusPercentResolverProvider;

  public final Provider<AimingAnimator> animatorProvider;

  public SpectatorSkillGameGenerator_Factory(
      Provider<AimRadiusPercentResolver> aimRadiusPercentResolverProvider,
      Provider<AimingAnimator> animatorProvider) {
    this.aimRadiusPercentResolverProvider = aimRadiusPercentResolverProvider;
    this.animatorProvider = animatorProvider;
  }
}
