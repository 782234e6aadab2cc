/*
 * Linearly interpolates alpha, degree, double and float values from a start to an end by a
 * fraction, without clamping.
 */
package com.melrelio.android.feature.game.screen.widget.goal.util

import com.melrelio.android.shared.values.Alpha
import com.melrelio.android.shared.values.Degrees

internal fun Pair<Alpha, Alpha>.evaluateAlpha(progress: Float): Float {
    val start = first.alpha
    val end = second.alpha
    // Alpha(0.2) to Alpha(0.6) at 0.5 gives 0.4, and a fraction above 1 overshoots the end.
    return start + (end - start) * progress
}

internal fun Pair<Degrees, Degrees>.evaluateDegrees(progress: Float): Double {
    return evaluateDouble(first.value, second.value, progress)
}

/**
 * Linear and unclamped, like evaluateAlpha: 10.0 to 20.0 at 0.25 gives 12.5.
 */
internal fun evaluateDouble(startValue: Double, endValue: Double, fraction: Float): Double {
    return startValue + (endValue - startValue) * fraction
}

internal fun evaluateFloat(range: Pair<Float, Float>, fraction: Float): Float {
    return range.first + (range.second - range.first) * fraction
}
