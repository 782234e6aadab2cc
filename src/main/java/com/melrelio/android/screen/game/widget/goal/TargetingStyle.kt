/*
 * Groups the drawing settings for aiming: an aiming arc, a circle, an inner and an outer pulse,
 * and a progress dot.
 */
package com.melrelio.android.screen.game.widget.goal

import com.melrelio.android.screen.game.widget.goal.values.Alpha
import com.melrelio.android.screen.game.widget.goal.values.AnimationProgress
import com.melrelio.android.screen.game.widget.goal.values.ColorInt
import com.melrelio.domain.values.NormalizedCoordinates

/**
 * The inside and outside pulses share one PulseStyle type, so they differ only in the values
 * passed in.
 */
class TargetingStyle(
    val aimingStyle: AimingStyle,
    val circleStyle: CircleStyle,
    val insidePulse: PulseStyle,
    val outsidePulse: PulseStyle,
    val progressDot: ProgressDotStyle
) {

    /**
     * The start position is given in normalized coordinates, while the widths and radius are plain
     * doubles.
     */
    class AimingStyle(
        val fallingStartPosition: NormalizedCoordinates,
        val strokeWidth: Double,
        val defaultAimRadius: Double,
        val colors: IntArray,
        val arcColorStop: Float
    )

    /**
     * colorRange keys colors by animation progress.
     */
    class ProgressDotStyle(
        val colorRange: Map<AnimationProgress, ColorInt>,
        val radius: Double
    )

    /**
     * Each range map keys a value by AnimationProgress, and gradient stops come as separate min
     * and max arrays.
     */
    class PulseStyle(
        val strokeWidth: Double,
        val gradientAlphaRange: Map<AnimationProgress, Alpha>,
        val strokeColorRange: Map<AnimationProgress, ColorInt>,
        val gradientColorStartRange: Map<AnimationProgress, ColorInt>,
        val gradientColorEndRange: Map<AnimationProgress, ColorInt>,
        val gradientColorStopsMin: FloatArray,
        val gradientColorStopsMax: FloatArray
    )

    /**
     * The inside and outside stroke colors are plain Int values, unlike the ColorInt type used in
     * the range maps.
     */
    class CircleStyle(
        val alphaRange: Map<AnimationProgress, Alpha>,
        val strokeWidth: Double,
        val strokeColorInside: Int,
        val strokeColorOutside: Int
    )

}
