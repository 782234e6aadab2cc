/*
 * Contract for rendering one draw state type onto a canvas using the goal's measurements.
 */
package com.melrelio.android.feature.game.screen.widget.goal.draw.base

import android.graphics.Canvas

import com.melrelio.android.feature.game.screen.widget.goal.draw.DrawState
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements

interface Painter<T : DrawState?> {
    /**
     * T's bound is nullable, so a painter may be typed to receive a null state.
     */
    fun draw(canvas: Canvas, state: T, measurements: GoalMeasurements)
}
