/*
 * Dagger factory that exposes the aimingStyle part of the provided TargetingStyle.
 * Objects.requireNonNull throws NullPointerException with the given message if that part is null.
 */
package com.melrelio.android.di.module

import com.melrelio.android.screen.game.widget.goal.TargetingStyle

import dagger.internal.Factory

import java.util.Objects

import javax.inject.Provider

class GoalModule_ProvideTargetingAimingStyleFactory(
    private val targetingStyleProvider: Provider<TargetingStyle>
) : Factory<TargetingStyle.AimingStyle> {
  override fun get(): TargetingStyle.AimingStyle =
      Objects.requireNonNull(
          targetingStyleProvider.get().aimingStyle,
          "Cannot return null from a non-@Nullable @Provides method")
}
