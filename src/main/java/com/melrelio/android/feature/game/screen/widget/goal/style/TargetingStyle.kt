/*
 * Groups the drawing parameters for targeting: the aiming arc, the circle, an inside and an
 * outside pulse, and a progress dot. Each range is a Pair meant to be interpolated by a progress
 * fraction with the util helpers, such as evaluateColor for color pairs and evaluateAlpha for
 * alpha pairs. The pulseStyle builder fixes a pulse's alpha range and gradient stops, so callers
 * supply only the stroke width and the color ranges.
 */
package com.melrelio.android.feature.game.screen.widget.goal.style

import com.melrelio.android.shared.values.Alpha
import com.melrelio.android.shared.values.ColorInt
import com.melrelio.domain.values.NormalizedCoordinates

class TargetingStyle(
    val aimingStyle: AimingStyle,
    val circleStyle: CircleStyle,
    val insidePulse: PulseStyle,
    val outsidePulse: PulseStyle,
    val progressDot: ProgressDotStyle,
) {
    class AimingStyle(
        val fallingStartPosition: NormalizedCoordinates,
        val strokeWidth: Double,
        val defaultAimRadius: Double,
        val colors: IntArray,
        val arcColorStop: Float,
    )

    class ProgressDotStyle(
        val colorRange: Pair<ColorInt, ColorInt>,
        val radius: Double,
    )

    /**
     * The two stop arrays hold gradient positions from 0 to 1; pulseStyle passes two entries in
     * each, one for each gradient color.
     */
    class PulseStyle(
        val strokeWidth: Double,
        val gradientAlphaRange: Pair<Alpha, Alpha>,
        val strokeColorRange: Pair<ColorInt, ColorInt>,
        val gradientColorStartRange: Pair<ColorInt, ColorInt>,
        val gradientColorEndRange: Pair<ColorInt, ColorInt>,
        val gradientColorStopsMin: FloatArray,
        val gradientColorStopsMax: FloatArray,
    )

    class CircleStyle(
        val alphaRange: Pair<Alpha, Alpha>,
        val strokeWidth: Double,
        val strokeColorInside: Int,
        val strokeColorOutside: Int,
    )
}

/**
 * A pulse whose fill grows more opaque, and whose gradient widens from the rim over the whole
 * circle, as the pulse shrinks.
 */
fun pulseStyle(
    strokeWidth: Double,
    strokeColorRange: Pair<ColorInt, ColorInt>,
    gradientColorStartRange: Pair<ColorInt, ColorInt>,
    gradientColorEndRange: Pair<ColorInt, ColorInt>,
) = TargetingStyle.PulseStyle(
    strokeWidth,
    Alpha(0.2f) to Alpha(0.6f),
    strokeColorRange,
    gradientColorStartRange,
    gradientColorEndRange,
    gradientColorStopsMin = floatArrayOf(0f, 1f),
    gradientColorStopsMax = floatArrayOf(0.7f, 1f),
)
