/*
 * Dagger factory that builds a new DotStyle on each get call. It passes the aim green color, then
 * the aim red color, then the dot radius dimension, all resolved against the provided context.
 */
package com.melrelio.android.di.module

import android.content.Context

import com.google.firebase.perf.util.URLWhitelist
import com.melrelio.android.R
import com.melrelio.android.screen.game.widget.goal.DotStyle

import dagger.internal.Factory

import javax.inject.Provider

class GoalModule_ProvideDotStyleFactory(
    private val contextProvider: Provider<Context>
) : Factory<DotStyle> {
  override fun get(): DotStyle {
    val context = contextProvider.get()
    return DotStyle(
        URLWhitelist.getColorInt(context, R.color.aim_green),
        URLWhitelist.getColorInt(context, R.color.aim_red),
        URLWhitelist.getDimension(context, R.dimen.dot_radius))
  }
}
