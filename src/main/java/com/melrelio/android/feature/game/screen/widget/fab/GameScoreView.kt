/*
 * Draws a score badge with a goals count at the start side, a points value and label along the
 * bottom, and behind them a gradient arc that spins once when the goal count changes. Assigning
 * state updates the texts at once if only points differ. If goals differ it starts rotateAnimator,
 * whose listeners fade the goals out, swap the texts while they are hidden and fade them back in.
 * setVisibility fades the whole view and starts a spin on showing.
 */
package com.melrelio.android.feature.game.screen.widget.fab

import android.animation.Animator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.UiThread
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.withRotation
import androidx.core.view.isInvisible

import com.melrelio.android.R
import com.melrelio.android.extensions.simpleAnimator
import com.melrelio.android.extensions.strokePaint
import com.melrelio.android.feature.game.screen.penalty.state.ScoreViewState

@UiThread
class GameScoreView : FrameLayout {

    private val style: GameScoreStyle
    var state: ScoreViewState = ScoreViewState()
        set(value) {
            if (field == value) return
            // When goals change the texts are not touched here; the animator's listeners apply
            // whichever state is current when progress reaches 0.75 or the spin stops. If the view
            // is hidden or a spin is already running, the field is only stored and shows up at the
            // next spin or cancel.
            if (field.goals != value.goals) {
                field = value
                if (!rotateAnimator.isRunning && visibility == VISIBLE) {
                    rotateAnimator.start()
                }
            } else {
                field = value
                val goalsText = value.goalsText
                val pointsText = value.pointsText
                if (goalsView.text != goalsText) goalsView.text = goalsText
                if (livePointsView.text != pointsText) livePointsView.text = pointsText
                // The label beside the points is hidden, but keeps its space, when the points text
                // is empty.
                livePointsLabelView.isInvisible = pointsText.isEmpty()
            }
        }

    private val rotateAnimator = simpleAnimator {
        duration = 800
        interpolator = DecelerateInterpolator()
    }
    private var currentRotationProgress: Float = 0f

    private val viewCenter = PointF()
    private val gradientBounds = RectF(0f, 0f, 0f, 0f)
    private val gradientColors = intArrayOf(
        ContextCompat.getColor(context, R.color.transparent),
        ContextCompat.getColor(context, R.color.aqua60),
    )
    private val gradientPaint: Paint
    private val halfThickness: Float

    private val goalsView: TextView
    private val livePointsView: TextView
    private val livePointsLabelView: TextView

    constructor(context: Context, attributes: AttributeSet?) : super(context, attributes, 0, 0) {
        style = GameScoreStyle(context, attributes, 0, 0)
        // The progress thickness is passed to the arc paint and also sets the height of the bottom
        // points row.
        gradientPaint = strokePaint(style.progressThickness, Paint.Cap.ROUND)
        halfThickness = (style.progressThickness / 2).toFloat()

        // XML state wins; in the layout editor a sample score is shown, otherwise the default
        // state.
        val initialState = style.state ?: if (isInEditMode) ScoreViewState(7, 146) else ScoreViewState()

        goalsView = AppCompatTextView(context, null, R.attr.gpw_goalsViewStyle).apply {
            if (isInEditMode) text = state.goals.toString()
            text = initialState.goals.toString()
            layoutParams = LayoutParams(style.goalWidth.toInt(), style.goalHeight.toInt()).apply {
                marginStart = style.goalsMarginsHorizontal.toInt()
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
        }
        livePointsView = TextView(context, null, 0, R.style.Widget_Game_GoalStats_Points_Value).apply {
            layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            )
            if (isInEditMode) text = state.points.toString()
            text = initialState.points.toString()
        }
        livePointsLabelView = TextView(context, null, 0, R.style.Widget_Game_GoalStats_Points_Label).apply {
            layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            )
            text = resources.getString(R.string.points_short)
            isInvisible = livePointsView.text.isNullOrEmpty()
        }

        // Goes through the setter, so a state equal to the default changes nothing and one with
        // different goals starts the spin if visible.
        state = initialState
        addView(goalsView)
        addView(
            LinearLayoutCompat(context).apply {
                orientation = LinearLayoutCompat.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                layoutParams =
                    LayoutParams(LayoutParams.WRAP_CONTENT, style.progressThickness.toInt()).apply {
                        gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                    }
                addView(livePointsView)
                addView(livePointsLabelView)
            },
        )

        rotateAnimator.addUpdateListener {
            currentRotationProgress = it.animatedValue as Float
            // Alpha follows the progress. From 0 to 0.1 it fades out, so 0.05 gives 1 - 0.05/0.1 =
            // 0.5. From 0.95 to 1 it fades back in, so 0.975 gives 0.5. In between the text stays
            // invisible, and from 0.75 the current state's texts are written so the swap is never
            // seen.
            val goalsAlpha = when {
                goalsHidingProgress.contains(currentRotationProgress) -> {
                    1f - (currentRotationProgress - goalsHidingProgress.start) /
                        (goalsHidingProgress.endInclusive - goalsHidingProgress.start)
                }
                goalsShowingProgress.contains(currentRotationProgress) -> {
                    (currentRotationProgress - goalsShowingProgress.start) /
                        (goalsShowingProgress.endInclusive - goalsShowingProgress.start)
                }
                currentRotationProgress >= 0.75f -> {
                    val goalsText = state.goalsText
                    val pointsText = state.pointsText
                    if (goalsView.text != goalsText) goalsView.text = goalsText
                    if (livePointsView.text != pointsText) livePointsView.text = pointsText
                    livePointsLabelView.isInvisible = pointsText.isEmpty()
                    0f
                }
                else -> 0f
            }

            goalsView.alpha = goalsAlpha
            invalidate()
        }

        rotateAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) = Unit

            // Ending and cancelling share one path, so a spin cut short by setVisibility or
            // detaching still leaves the goals fully opaque with the latest texts.
            override fun onAnimationEnd(animation: Animator) = onAnimationCancel(animation)

            override fun onAnimationCancel(animation: Animator) {
                goalsView.alpha = 1f
                val goalsText = state.goalsText
                val pointsText = state.pointsText
                if (goalsView.text != goalsText) goalsView.text = goalsText
                if (livePointsView.text != pointsText) livePointsView.text = pointsText
                livePointsLabelView.isInvisible = pointsText.isEmpty()
            }

            override fun onAnimationStart(animation: Animator) = Unit
        })
    }

    override fun onDetachedFromWindow() {
        rotateAnimator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(width: Int, height: Int, wasWidth: Int, wasHeight: Int) {
        super.onSizeChanged(width, height, wasWidth, wasHeight)

        viewCenter.set(width / 2f, height / 2f)
        // Sweep positions count clockwise from 3 o'clock, so the colour is transparent up to the
        // bottom (0.25) and blends to aqua at the left (0.5), matching the arc drawn from 90° to
        // 180°.
        gradientPaint.shader = SweepGradient(
            viewCenter.x, viewCenter.y, gradientColors, gradientColorPositions,
        )
        // Insetting by half the stroke keeps the thick arc inside the view: with width 100 and
        // thickness 8 the oval spans 4 to 96.
        gradientBounds.set(
            halfThickness, halfThickness,
            width - halfThickness, height - halfThickness,
        )
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Draw the rotating gradient arc
        val degrees = 360 * currentRotationProgress
        // The shader works in canvas coordinates, so rotating the canvas turns the gradient with
        // the arc and the fade stays aligned along it.
        canvas.withRotation(degrees, viewCenter.x, viewCenter.y) {
            drawArc(gradientBounds, 90f, 90f, false, gradientPaint)
        }

        // Draw the child views
        super.dispatchDraw(canvas)
    }

    // Fades the view in after it is shown, or out before it is hidden
    override fun setVisibility(visibility: Int) {
        // A running fade is stopped, so its end action can't undo this call. Repeating the current
        // visibility does nothing more, but a view shown again keeps its full alpha.
        animate().cancel()
        if (this.visibility == visibility) {
            if (visibility == VISIBLE) alpha = 1f
            return
        }
        if (rotateAnimator.isRunning) rotateAnimator.cancel()
        // Showing makes the view visible before fading in. Hiding waits for the fade's end action,
        // so the view stays laid out and drawn while it fades out.
        if (visibility == VISIBLE) super.setVisibility(visibility)
        animate().run {
            if (visibility == VISIBLE) {
                alpha(1f)
                // The spin starts together with the fade-in, so a fade-in that runs also plays one
                // rotation.
                withStartAction { rotateAnimator.start() }
            } else alpha(0f)
        }.setDuration(200)
            .withEndAction { super.setVisibility(visibility) }
            .start()
    }
}
