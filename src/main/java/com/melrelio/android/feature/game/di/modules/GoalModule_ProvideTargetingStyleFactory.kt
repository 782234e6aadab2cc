/*
 * Assembles the full TargetingStyle from resources: one stroke width and a palette of colors are
 * read once, then combined into aiming, circle, blue pulse, red pulse and progress-dot parts,
 * passed in that order. get() fetches a Context and delegates to the static provideTargetingStyle,
 * and every call builds new objects.
 */
package com.melrelio.android.feature.game.di.modules

import android.content.Context
import android.graphics.Color
import com.melrelio.android.R
import com.melrelio.android.extensions.getColorInt
import com.melrelio.android.extensions.getDimension
import com.melrelio.android.feature.game.screen.widget.goal.style.TargetingStyle
import com.melrelio.android.feature.game.screen.widget.goal.style.pulseStyle
import com.melrelio.android.shared.values.Alpha
import com.melrelio.android.shared.values.ColorInt
import com.melrelio.domain.values.NormalizedCoordinates
import javax.inject.Provider
import kotlin.math.roundToInt

class GoalModule_ProvideTargetingStyleFactory(
  val contextProvider: Provider<Context>,
) : Provider<TargetingStyle> {
  public override fun get(): TargetingStyle {
    val context = contextProvider.get()
    return provideTargetingStyle(context)
  }

  public companion object {
    @JvmStatic
    public fun provideTargetingStyle(context: Context): TargetingStyle {
      // Used by the circle and both pulses; the progress dot uses half of it.
      val strokeWidth = context.getDimension(R.dimen.goal_targeting_stroke_width).toDouble()
      val white = context.getColorInt(R.color.white)
      val black = context.getColorInt(R.color.black)
      val mahogany = context.getColorInt(R.color.targeting_mahogany)
      val darkRed = context.getColorInt(R.color.targeting_dark_red)
      val red = context.getColorInt(R.color.targeting_red)
      val purple = context.getColorInt(R.color.targeting_purple)
      val brightPurple = context.getColorInt(R.color.targeting_bright_purple)
      val darkBlue = context.getColorInt(R.color.targeting_dark_blue)
      val blue = context.getColorInt(R.color.targeting_blue)
      val brightBlue = context.getColorInt(R.color.targeting_bright_blue)

      // The color array starts at 0, which as an ARGB int is fully transparent black, and ends at
      // white.
      val aimingStyle = TargetingStyle.AimingStyle(
          NormalizedCoordinates.center,
          context.getDimension(R.dimen.aim_line_width).toDouble(),
          context.getDimension(R.dimen.aim_radius).toDouble(),
          intArrayOf(0, white),
          0.7f,
      )

      // The alpha pair goes from half to full opacity; bright blue and red follow as the two
      // colors.
      val circleStyle = TargetingStyle.CircleStyle(
          Pair(Alpha(0.5f), Alpha(1.0f)),
          strokeWidth,
          brightBlue,
          red,
      )

      // Alpha channel values on the 0..255 scale
      val faintAlpha = 0.3f * 255f
      // Evaluates to 255f; faintAlpha is 76.5f, which roundToInt rounds up to 77.
      val fullAlpha = 255f * 1.0f

      // Each argb call keeps a color's red, green and blue bytes but replaces its alpha: for
      // 0xFF3366CC at faint alpha the shifts and masks give 0x33, 0x66 and 0xCC, producing
      // 0x4D3366CC.
      val bluePulse = pulseStyle(
          strokeWidth,
          Pair(
              ColorInt(Color.argb(faintAlpha.roundToInt(), brightPurple shr 16 and 0xff, brightPurple shr 8 and 0xff, brightPurple and 0xff)),
              ColorInt(Color.argb(fullAlpha.roundToInt(), brightBlue shr 16 and 0xff, brightBlue shr 8 and 0xff, brightBlue and 0xff)),
          ),
          Pair(ColorInt(black), ColorInt(darkBlue)),
          Pair(ColorInt(purple), ColorInt(blue)),
      )

      // Both ends of the first pair are the same red, so only the alpha changes, from 77 to 255.
      val redPulse = pulseStyle(
          strokeWidth,
          Pair(
              ColorInt(Color.argb(faintAlpha.roundToInt(), red shr 16 and 0xff, red shr 8 and 0xff, red and 0xff)),
              ColorInt(Color.argb(fullAlpha.roundToInt(), red shr 16 and 0xff, red shr 8 and 0xff, red and 0xff)),
          ),
          Pair(ColorInt(black), ColorInt(mahogany)),
          Pair(ColorInt(darkRed), ColorInt(darkRed)),
      )

      // Bright purple to bright blue, with half the stroke width, so 4.0 becomes 2.0.
      val progressDotStyle = TargetingStyle.ProgressDotStyle(
          Pair(ColorInt(brightPurple), ColorInt(brightBlue)),
          strokeWidth / 2.0,
      )

      return TargetingStyle(aimingStyle, circleStyle, bluePulse, redPulse, progressDotStyle)
    }
  }
}
