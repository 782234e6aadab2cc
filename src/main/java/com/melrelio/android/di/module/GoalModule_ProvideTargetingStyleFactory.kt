/*
 * Builds the full goal-targeting style from context resources. One stroke width and a set of
 * colors are read once and shared among the aiming, circle, blue pulse, red pulse and progress-dot
 * sub-styles. get delegates to the static provideTargetingStyle. The separate aiming and dot
 * factories take this TargetingStyle and return its aimingStyle and progressDot parts, so a change
 * here reaches them too.
 */
package com.melrelio.android.di.module

import android.content.Context

import com.google.firebase.perf.util.URLWhitelist
import com.melrelio.android.R
import com.melrelio.android.screen.game.widget.goal.TargetingStyle
import com.melrelio.android.screen.game.widget.goal.util.simpleRange
import com.melrelio.android.screen.game.widget.goal.values.Alpha
import com.melrelio.android.screen.game.widget.goal.values.ColorInt
import com.melrelio.domain.values.NormalizedCoordinates

import dagger.internal.Factory

import javax.inject.Provider

class GoalModule_ProvideTargetingStyleFactory(
    private val contextProvider: Provider<Context>
) : Factory<TargetingStyle> {
  override fun get(): TargetingStyle = provideTargetingStyle(contextProvider.get())

  companion object {
    @JvmStatic
    fun provideTargetingStyle(context: Context): TargetingStyle {
      val strokeWidth = URLWhitelist.getDimension(context, R.dimen.goal_targeting_stroke_width)
      val white = URLWhitelist.getColorInt(context, R.color.white)
      val black = URLWhitelist.getColorInt(context, R.color.black)
      val mahogany = URLWhitelist.getColorInt(context, R.color.targeting_mahogany)
      val darkRed = URLWhitelist.getColorInt(context, R.color.targeting_dark_red)
      val red = URLWhitelist.getColorInt(context, R.color.targeting_red)
      val purple = URLWhitelist.getColorInt(context, R.color.targeting_purple)
      val brightPurple = URLWhitelist.getColorInt(context, R.color.targeting_bright_purple)
      val darkBlue = URLWhitelist.getColorInt(context, R.color.targeting_dark_blue)
      val blue = URLWhitelist.getColorInt(context, R.color.targeting_blue)
      val brightBlue = URLWhitelist.getColorInt(context, R.color.targeting_bright_blue)
      // The aiming style is centered at NormalizedCoordinates.center. It uses its own line width
      // and radius dimensions instead of the shared stroke width, and the int array holds 0
      // followed by the resolved white color.
      val aimingStyle = TargetingStyle.AimingStyle(
          NormalizedCoordinates.center,
          URLWhitelist.getDimension(context, R.dimen.aim_line_width),
          URLWhitelist.getDimension(context, R.dimen.aim_radius),
          intArrayOf(0, white),
          0.7f)
      // The circle's alpha runs from 0.5 to 1.0, it uses the shared stroke width, and its two
      // colors are bright blue and red.
      val circleStyle = TargetingStyle.CircleStyle(
          simpleRange(Alpha(0.5f), Alpha(1.0f)), strokeWidth, brightBlue, red)
      val bluePulseFirstRange = simpleRange(ColorInt(black), ColorInt(darkBlue))
      val bluePulseSecondRange = simpleRange(ColorInt(purple), ColorInt(blue))
      // The blue pulse's main range fades from bright purple at alpha 0.3 to bright blue at alpha
      // 1.0. It is followed by the black-to-dark-blue and purple-to-blue ranges.
      val bluePulseStyle = URLWhitelist.pulseStyle(
          strokeWidth,
          simpleRange(ColorInt(brightPurple).and(Alpha(0.3f)), ColorInt(brightBlue).and(Alpha(1.0f))),
          bluePulseFirstRange,
          bluePulseSecondRange)
      val redPulseFirstRange = simpleRange(ColorInt(black), ColorInt(mahogany))
      // Both ends of this range are dark red, so it has equal ends. Otherwise the red pulse
      // mirrors the blue one, with its main range taking red from alpha 0.3 to 1.0.
      val redPulseSecondRange = simpleRange(ColorInt(darkRed), ColorInt(darkRed))
      val redPulseStyle = URLWhitelist.pulseStyle(
          strokeWidth,
          simpleRange(ColorInt(red).and(Alpha(0.3f)), ColorInt(red).and(Alpha(1.0f))),
          redPulseFirstRange,
          redPulseSecondRange)
      val progressDotStyle = TargetingStyle.ProgressDotStyle(
          simpleRange(ColorInt(brightPurple), ColorInt(brightBlue)), strokeWidth / 2.0)
      return TargetingStyle(aimingStyle, circleStyle, bluePulseStyle, redPulseStyle, progressDotStyle)
    }
  }
}
