package com.melrelio.android.feature.game.di.modules

import android.content.Context
import com.google.android.material.animation.AnimatorSetCompat
import com.melrelio.android.R
import com.melrelio.android.feature.game.screen.widget.goal.style.IndicatorStyle
import javax.inject.Provider

class GoalModule_ProvideIndicatorStyleFactory(
  val contextProvider: Provider<Context>,
) : Provider<IndicatorStyle> {
  public override fun get(): IndicatorStyle {
    val context = contextProvider.get()
    return provideIndicatorStyle(context)
  }

  public companion object {
    @JvmStatic
    public fun provideIndicatorStyle(context: Context): IndicatorStyle =
        IndicatorStyle(
            AnimatorSetCompat.getDimension(context, R.dimen.indicator_line_width),
            AnimatorSetCompat.getDimension(context, R.dimen.indicator_outer_radius),
            AnimatorSetCompat.getDimension(context, R.dimen.indicator_inner_radius),
            AnimatorSetCompat.getColorInt(context, R.color.white),
        )
  }
}
