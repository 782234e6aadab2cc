/*
 * Exposes the aiming part of the shared TargetingStyle as its own injectable value, read from
 * whatever the targeting provider returns.
 */
package com.melrelio.android.feature.game.di.modules

import com.melrelio.android.feature.game.screen.widget.goal.style.TargetingStyle
import java.util.Objects
import javax.inject.Provider

class GoalModule_ProvideTargetingAimingStyleFactory(
  val targetingStyleProvider: Provider<TargetingStyle>,
) : Provider<TargetingStyle.AimingStyle> {
  public override fun get(): TargetingStyle.AimingStyle {
    val targetingStyle = targetingStyleProvider.get()
    val instance = targetingStyle.aimingStyle
    // If aimingStyle is null, this throws NullPointerException with the message instead of
    // returning null.
    return Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method")
  }
}
