/*
 * Builds a DotStyle from resources: each get() fetches a Context from the provider and reads the
 * green and red colors and the dot radius, so every call makes a new style.
 */
package com.melrelio.android.feature.game.di.modules

import android.content.Context
import com.melrelio.android.R
import com.melrelio.android.extensions.getColorInt
import com.melrelio.android.extensions.getDimension
import com.melrelio.android.feature.game.screen.widget.goal.style.DotStyle
import javax.inject.Provider

class GoalModule_ProvideDotStyleFactory(
  val contextProvider: Provider<Context>,
) : Provider<DotStyle> {
  public override fun get(): DotStyle {
    val context = contextProvider.get()
    return DotStyle(
        context.getColorInt(R.color.aim_green),
        context.getColorInt(R.color.aim_red),
        context.getDimension(R.dimen.dot_radius).toDouble(),
    )
  }
}
