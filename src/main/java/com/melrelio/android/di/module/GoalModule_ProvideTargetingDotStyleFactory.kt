/*
 * Dagger factory that exposes only the progressDot part of the provided TargetingStyle.
 * Objects.requireNonNull throws NullPointerException with the message shown if that part is null.
 */
package com.melrelio.android.di.module

import com.melrelio.android.screen.game.widget.goal.TargetingStyle

import dagger.internal.Factory

import java.util.Objects

import javax.inject.Provider

class GoalModule_ProvideTargetingDotStyleFactory(
    private val targetingStyleProvider: Provider<TargetingStyle>
) : Factory<TargetingStyle.ProgressDotStyle> {
  override fun get(): TargetingStyle.ProgressDotStyle =
      Objects.requireNonNull(
          targetingStyleProvider.get().progressDot,
          "Cannot return null from a non-@Nullable @Provides method")
}
