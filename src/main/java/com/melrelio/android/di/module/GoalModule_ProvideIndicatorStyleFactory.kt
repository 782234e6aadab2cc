/*
 * Dagger factory for the goal indicator style. get resolves the provided context and delegates to
 * the static provideIndicatorStyle, which can also be called directly with any context.
 */
package com.melrelio.android.di.module

import android.content.Context

import com.google.firebase.perf.util.URLWhitelist
import com.melrelio.android.R
import com.melrelio.android.screen.game.widget.goal.IndicatorStyle

import dagger.internal.Factory

import javax.inject.Provider

class GoalModule_ProvideIndicatorStyleFactory(
    private val contextProvider: Provider<Context>
) : Factory<IndicatorStyle> {
  override fun get(): IndicatorStyle = provideIndicatorStyle(contextProvider.get())

  companion object {
    // The arguments are line width, outer radius and inner radius, read as dimensions, followed by
    // the white color, all taken from the given context's resources.
    @JvmStatic
    fun provideIndicatorStyle(context: Context): IndicatorStyle =
        IndicatorStyle(
            URLWhitelist.getDimension(context, R.dimen.indicator_line_width),
            URLWhitelist.getDimension(context, R.dimen.indicator_outer_radius),
            URLWhitelist.getDimension(context, R.dimen.indicator_inner_radius),
            URLWhitelist.getColorInt(context, R.color.white))
  }
}
