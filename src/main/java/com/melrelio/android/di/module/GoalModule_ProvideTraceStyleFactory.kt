/*
 * Dagger factory for the goal trace style. get delegates to the static provideTraceStyle, which
 * builds a yellow trace that ends at NormalizedCoordinates.center. Its start and end line widths
 * are read as dimensions from the given context.
 */
package com.melrelio.android.di.module

import android.content.Context

import com.google.firebase.perf.util.URLWhitelist
import com.melrelio.android.R
import com.melrelio.android.screen.game.widget.goal.TraceStyle
import com.melrelio.domain.values.NormalizedCoordinates

import dagger.internal.Factory

import javax.inject.Provider

class GoalModule_ProvideTraceStyleFactory(
    private val contextProvider: Provider<Context>
) : Factory<TraceStyle> {
  override fun get(): TraceStyle = provideTraceStyle(contextProvider.get())

  companion object {
    @JvmStatic
    fun provideTraceStyle(context: Context): TraceStyle {
      val center = NormalizedCoordinates.center
      // trace starts at the bottom middle of the goal
      val start = NormalizedCoordinates(0.5, 1.0)
      // The argument order is start point, end point, start width, end width, then color; swapping
      // the two width dimensions would reverse how the line tapers.
      return TraceStyle(
          start,
          center,
          URLWhitelist.getDimension(context, R.dimen.trace_line_width_start),
          URLWhitelist.getDimension(context, R.dimen.trace_line_width_end),
          URLWhitelist.getColorInt(context, R.color.yellow))
    }
  }
}
