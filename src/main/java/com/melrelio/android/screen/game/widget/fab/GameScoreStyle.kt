/*
 * Reads the score view's styled attributes once, at construction, into read-only fields: an
 * optional starting goals and points state, a stroke thickness that falls back to a dimension
 * resource, and a horizontal goals margin read only from resources.
 */
package com.melrelio.android.screen.game.widget.fab

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes

import com.melrelio.android.R
import com.melrelio.android.screen.game.penalty.ScoreViewState
import com.melrelio.android.shared.Style

class GameScoreStyle(
    context: Context,
    attrs: AttributeSet?,
    @AttrRes defStyleAttr: Int,
    @StyleRes defStyleRes: Int
) : Style(context) {
    val state: ScoreViewState?
    val progressThickness: Double
    val goalsMarginsHorizontal: Double

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.GameScoreView, defStyleAttr, defStyleRes)
        // Indexes: 0 = goals, 2 = points, 3 = progress thickness
        state = if (array.hasValue(0) || array.hasValue(2)) {
            ScoreViewState(
                array.getInt(0, 0),
                array.getInt(2, 0)
            )
        } else {
            // Null when neither the goals nor the points attribute is set, so the view falls back
            // to its own default.
            null
        }
        progressThickness = array.getDimension(3,
            array.resources.getDimension(R.dimen.goal_progress_thickness)).toDouble()
        goalsMarginsHorizontal = array.resources.getDimension(R.dimen.goal_progress_goals_margins_horizontal).toDouble()
        // Recycled only after every read, since the array must not be used after this call.
        array.recycle()
    }
}
