/*
 * Blends two ARGB colors by a progress fraction, using one shared Android ArgbEvaluator.
 */
package com.melrelio.android.feature.game.screen.widget.goal.util

import android.animation.ArgbEvaluator

import com.melrelio.android.shared.values.ColorInt

private val argbEvaluator = ArgbEvaluator()

internal fun Pair<ColorInt, ColorInt>.evaluateColor(progress: Float): Int {
    return evaluateColor(first.value, second.value, progress)
}

internal fun evaluateColor(from: Int, to: Int, progress: Float): Int {
    // evaluate returns Object, so the result is cast back to Int.
    return argbEvaluator.evaluate(progress, from, to) as Int
}
