/*
 * Reads the score view's styled attributes once and exposes them as values: an optional starting
 * score, the progress thickness, and the goal box size and margin. Only the score and thickness
 * come from the attribute set; the other three always come from dimension resources.
 */
package com.melrelio.android.feature.game.screen.widget.fab

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes

import com.melrelio.android.R
import com.melrelio.android.feature.game.R.styleable
import com.melrelio.android.feature.game.screen.penalty.state.ScoreViewState
import com.melrelio.android.shared.Style

class GameScoreStyle(context: Context, attributes: AttributeSet?, @AttrRes defStyleAttr: Int, @StyleRes defStyleRes: Int) :
    Style(context) {
    val state: ScoreViewState?
    val progressThickness: Double
    val goalsMarginsHorizontal: Double
    val goalWidth: Double
    val goalHeight: Double

    init {
        val typedArray = context.obtainStyledAttributes(
            attributes,
            styleable.GameScoreView,
            defStyleAttr,
            defStyleRes,
        )
        // A state exists when either goals or points is set in XML, and the one not set defaults
        // to 0. With neither set it is null, so the view picks its own default.
        state = if (typedArray.hasValue(styleable.GameScoreView_gpw_goals) || typedArray.hasValue(styleable.GameScoreView_gpw_points)) {
            ScoreViewState(
                typedArray.getInt(styleable.GameScoreView_gpw_goals, 0),
                typedArray.getInt(styleable.GameScoreView_gpw_points, 0),
            )
        } else null

        progressThickness = typedArray.getDimension(
            styleable.GameScoreView_gpw_thickness, typedArray.resources.getDimension(R.dimen.goal_progress_thickness),
        ).toDouble()
        goalsMarginsHorizontal = typedArray.resources.getDimension(R.dimen.goal_progress_goals_margins_horizontal).toDouble()
        goalWidth = typedArray.resources.getDimension(R.dimen.goal_progress_goal_width).toDouble()
        goalHeight = typedArray.resources.getDimension(R.dimen.goal_progress_goal_height).toDouble()

        typedArray.recycle()
    }
}
