/*
 * Lets a painter draw from the full view state by first reducing it to its own draw state type.
 */
package com.melrelio.android.feature.game.screen.widget.goal.draw.base

import android.graphics.Canvas

import com.melrelio.android.feature.game.screen.widget.goal.GoalView
import com.melrelio.android.feature.game.screen.widget.goal.draw.DrawState
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements

interface TopLevelPainter<T : DrawState?> : Painter<T> {

    fun reduceState(state: GoalView.State): T
    /**
     * Calls reduceState on every draw, then delegates to the typed draw overload.
     */
    fun draw(canvas: Canvas, state: GoalView.State, measurements: GoalMeasurements) =
        draw(canvas, reduceState(state), measurements)
}
