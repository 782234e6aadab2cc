/*
 * Builds a TraceStyle from resources; get() fetches a Context and delegates to the static
 * provideTraceStyle, making a new style per call.
 */
package com.melrelio.android.feature.game.di.modules

import android.content.Context
import com.melrelio.android.R
import com.melrelio.android.extensions.getColorInt
import com.melrelio.android.extensions.getDimension
import com.melrelio.android.feature.game.screen.widget.goal.style.TraceStyle
import com.melrelio.domain.values.NormalizedCoordinates
import javax.inject.Provider

class GoalModule_ProvideTraceStyleFactory(
  val contextProvider: Provider<Context>,
) : Provider<TraceStyle> {
  public override fun get(): TraceStyle {
    val context = contextProvider.get()
    return provideTraceStyle(context)
  }

  public companion object {
    /**
     * Arguments are positional: two points, (0.5, 1.0) and then the center, the start and end line
     * widths widened to Double, and finally yellow.
     */
    @JvmStatic
    public fun provideTraceStyle(context: Context): TraceStyle =
        TraceStyle(
            NormalizedCoordinates(0.5, 1.0),
            NormalizedCoordinates.center,
            context.getDimension(R.dimen.trace_line_width_start).toDouble(),
            context.getDimension(R.dimen.trace_line_width_end).toDouble(),
            context.getColorInt(R.color.yellow),
        )
  }
}
