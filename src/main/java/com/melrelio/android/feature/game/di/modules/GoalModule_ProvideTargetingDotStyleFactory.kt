/*
 * Exposes the progress-dot part of the TargetingStyle as its own injectable value.
 */
package com.melrelio.android.feature.game.di.modules

import com.melrelio.android.feature.game.screen.widget.goal.style.TargetingStyle
import java.util.Objects
import javax.inject.Provider

class GoalModule_ProvideTargetingDotStyleFactory(
  val targetingStyleProvider: Provider<TargetingStyle>,
) : Provider<TargetingStyle.ProgressDotStyle> {
  public override fun get(): TargetingStyle.ProgressDotStyle {
    val targetingStyle = targetingStyleProvider.get()
    val instance = targetingStyle.progressDot
    // If progressDot is null, requireNonNull throws NullPointerException carrying this message
    // instead of returning null.
    return Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method")
  }
}
