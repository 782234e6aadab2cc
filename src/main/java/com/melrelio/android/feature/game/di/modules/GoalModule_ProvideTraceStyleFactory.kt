package com.melrelio.android.feature.game.di.modules

import android.content.Context
import com.google.android.material.animation.AnimatorSetCompat
import com.melrelio.android.R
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
    @JvmStatic
    public fun provideTraceStyle(context: Context): TraceStyle =
        TraceStyle(
            NormalizedCoordinates(0.5, 1.0),
            NormalizedCoordinates.center,
            AnimatorSetCompat.getDimension(context, R.dimen.trace_line_width_start),
            AnimatorSetCompat.getDimension(context, R.dimen.trace_line_width_end),
            AnimatorSetCompat.getColorInt(context, R.color.yellow),
        )
  }
}
