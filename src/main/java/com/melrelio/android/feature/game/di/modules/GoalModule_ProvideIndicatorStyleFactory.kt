/*
 * Builds an IndicatorStyle from resources; get() fetches a Context and delegates to the static
 * provideIndicatorStyle, which can also be called directly with any Context.
 */
package com.melrelio.android.feature.game.di.modules

import android.content.Context
import com.melrelio.android.R
import com.melrelio.android.extensions.getColorInt
import com.melrelio.android.extensions.getDimension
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
    /**
     * Arguments are positional (line width, outer radius, inner radius, then white), with each
     * dimension widened to Double; swapping the two radii would still compile but change the
     * style.
     */
    @JvmStatic
    public fun provideIndicatorStyle(context: Context): IndicatorStyle =
        IndicatorStyle(
            context.getDimension(R.dimen.indicator_line_width).toDouble(),
            context.getDimension(R.dimen.indicator_outer_radius).toDouble(),
            context.getDimension(R.dimen.indicator_inner_radius).toDouble(),
            context.getColorInt(R.color.white),
        )
  }
}
