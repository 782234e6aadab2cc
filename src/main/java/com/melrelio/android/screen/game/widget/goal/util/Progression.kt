/*
 * Interpolates typed animation values across keyframe maps keyed by progress. The public
 * extensions look up the two keyframes that surround a progress value and blend them with a
 * per-type Evaluator. The lerp lambdas for numbers, points, alpha and colour all share the form a
 * + (b - a) * fraction. simpleRange builds the two-key maps that those lookups expect.
 */
package com.melrelio.android.screen.game.widget.goal.util

import android.animation.ArgbEvaluator
import com.melrelio.android.screen.game.widget.goal.values.Alpha
import com.melrelio.android.screen.game.widget.goal.values.AnimationProgress
import com.melrelio.android.screen.game.widget.goal.values.ColorInt
import com.melrelio.android.screen.game.widget.goal.values.Degrees
import com.melrelio.android.screen.game.widget.goal.values.PixelPoint
import com.melrelio.android.screen.game.widget.goal.values.PixelValue
import com.melrelio.android.screen.game.widget.goal.values.Radians
import com.melrelio.domain.values.NormalizedCoordinates
import com.melrelio.domain.values.NormalizedValue
import kotlin.math.roundToInt

/**
 * Parameters are the value at the lower keyframe, the value at the upper keyframe, and the local
 * progress between them.
 */
typealias Evaluator<T> = (T, T, AnimationProgress) -> T

private val degreesEvaluator: Evaluator<Degrees> = { a, b, p -> Degrees(doubleEvaluator(a.value, b.value, p)) }
private val radiansEvaluator: Evaluator<Radians> = { a, b, p -> Radians(doubleEvaluator(a.value, b.value, p)) }
private val pixelValueEvaluator: Evaluator<PixelValue> = { a, b, p -> PixelValue(a.value + (b.value - a.value) * p.fraction) }
private val normalizedValueEvaluator: Evaluator<NormalizedValue> = { a, b, p -> NormalizedValue(doubleEvaluator(a.value, b.value, p)) }
private val floatEvaluator: Evaluator<Float> = { a, b, p -> a + (b - a) * p.fraction }
private val doubleEvaluator: Evaluator<Double> = { a, b, p -> a + (b - a) * p.fraction }
/**
 * Rounds to the nearest Int, e.g. from 0 to 3 at 0.5 gives 1.5, which becomes 2.
 */
private val intEvaluator: Evaluator<Int> = { a, b, p -> (a + (b - a) * p.fraction).roundToInt() }
private val alphaEvaluator: Evaluator<Alpha> = { a, b, p -> Alpha(floatEvaluator(a.alpha, b.alpha, p)) }
/**
 * ArgbEvaluator blends each ARGB channel separately and returns Object, hence the cast.
 */
private val colorEvaluator: Evaluator<ColorInt> = { a, b, p -> ColorInt(ArgbEvaluator().evaluate(p.fraction, a.value, b.value) as Int) }

/**
 * x and y are interpolated independently with the same progress.
 */
private val normalizedPointEvaluator: Evaluator<NormalizedCoordinates> = { firstValue, secondValue, p -> NormalizedCoordinates(normalizedValueEvaluator(firstValue.x, secondValue.x, p), normalizedValueEvaluator(firstValue.y, secondValue.y, p)) }
private val pixelPointEvaluator: Evaluator<PixelPoint> = { firstValue, secondValue, p -> PixelPoint(pixelValueEvaluator(firstValue.x, secondValue.x, p), pixelValueEvaluator(firstValue.y, secondValue.y, p)) }

// Interpolates between the keyframes surrounding the clamped progress.
private fun <T> Map<AnimationProgress, T>.evaluate(progression: AnimationProgress, evaluator: Evaluator<T>): T {
    // Clamping keeps key lookup inside the range of keys, so progress beyond the ends settles on
    // the first or last keyframe.
    val actualProgress = when {
        progression.fraction < 0 -> 0f
        progression.fraction > 1 -> 1f
        else -> progression.fraction
    }
    // start is the nearest key at or above progress and end the nearest at or below, assuming keys
    // iterate in ascending order. requireNotNull throws IllegalArgumentException when no key
    // qualifies, e.g. an empty map.
    val start = requireNotNull(keys.firstOrNull { actualProgress <= it.fraction })
    val end = requireNotNull(keys.lastOrNull { actualProgress >= it.fraction })
    val startValue = requireNotNull(this[start])
    val endValue = requireNotNull(this[end])
    // The keys are equal when progress lands exactly on a keyframe, which avoids dividing by zero.
    return if (end == start) {
        endValue
    } else {
        // With keys 0 and 1 and progress 0.25: (0.25 - 0) / (1 - 0) = 0.25, blending from the
        // value at 0 toward the value at 1.
        val fraction = (progression.fraction - end.fraction) / (start.fraction - end.fraction)
        evaluator(endValue, startValue, AnimationProgress(fraction))
    }
}

fun Map<AnimationProgress, Alpha>.evaluateAlpha(progression: AnimationProgress) = evaluate(progression, alphaEvaluator).alpha
fun Map<AnimationProgress, ColorInt>.evaluateColor(progression: AnimationProgress) = evaluate(progression, colorEvaluator).value

/**
 * Insertion order puts key 0 before key 1, matching the ascending order that evaluate relies on.
 */
fun <T> simpleRange(from: T, to: T) = mapOf(AnimationProgress(0f) to from, AnimationProgress(1f) to to)
