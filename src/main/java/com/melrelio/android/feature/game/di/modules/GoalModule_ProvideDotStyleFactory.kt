package com.melrelio.android.feature.game.di.modules

import android.content.Context
import com.google.android.material.animation.AnimatorSetCompat
import com.melrelio.android.R
import com.melrelio.android.feature.game.screen.widget.goal.style.DotStyle
import javax.inject.Provider

class GoalModule_ProvideDotStyleFactory(
  val contextProvider: Provider<Context>,
) : Provider<DotStyle> {
  /**
   * Colours and radius are read from the context on every call, so each call builds a new
   * DotStyle.
   */
  public override fun get(): DotStyle {
    val context = contextProvider.get()
    return DotStyle(
        AnimatorSetCompat.getColorInt(context, R.color.aim_green),
        AnimatorSetCompat.getColorInt(context, R.color.aim_red),
        AnimatorSetCompat.getDimension(context, R.dimen.dot_radius),
    )
  }
}
