package com.melrelio.android.screen.game.widget.fab

import android.animation.Animator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.withRotation
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.melrelio.android.R
import com.melrelio.android.screen.game.penalty.ScoreViewState

/**
 * A View that displays the goals count and live points over a rotating gradient stroke.
 */
class GameScoreView(
    context: Context,
    attrs: AttributeSet?

) : FrameLayout(context, attrs, 0, 0) {

    /**
     * Styled attributes
     * @see GameScoreStyle
     */
    private val style = GameScoreStyle(context, attrs, 0, 0)

    /**
     * Getter or Setter for [state]
     * If the goals didn't change, the new values are set immediately.
     * If the goals changed, the rotation animation is started (when visible and not already
     * running) and the new values are set while it runs.
     */
    var state: ScoreViewState
        get() = _state
        set(newValue) {
            // An equal state returns early, so no text is updated and no animation is started.
            if (_state == newValue) return
            val oldState = _state
            // A goals change only stores the state; the animator swaps the texts while the goals
            // are faded out, or on end or cancel. A running animation reads the new state in its later
            // frames.
            if (oldState.goals != newValue.goals) {
                _state = newValue
                if (!rotateAnimator.isRunning && isVisible) rotateAnimator.start()
            } else {
                _state = newValue
                val goalsText = newValue.goalsText
                val pointsText = newValue.pointsText
                if (goalsView.text != goalsText) {
                    goalsView.text = goalsText
                }
                if (livePointsView.text != pointsText) {
                    livePointsView.text = pointsText
                }
                // Invisible rather than gone, so the label keeps its space when the points text is
                // empty.
                livePointsLabelView.isInvisible = pointsText.isEmpty()
            }
        }
    private var _state = ScoreViewState()

    /**
     * Center of this view
     */
    private val viewCenter = PointF()

    /**
     * Bounds of a drawing gradient
     */
    private val gradientBounds = RectF(0f, 0f, 0f, 0f)

    /**
     * Colors of drawing gradient
     */
    private val gradientColors = intArrayOf(
        ContextCompat.getColor(context, R.color.transparent),
        ContextCompat.getColor(context, R.color.aqua60))

    /**
     * A paint to draw a gradient-like stroke
     */
    private val gradientPaint = strokePaint(style.progressThickness, Paint.Cap.ROUND)

    /**
     * Half of progressThickness
     */
    private val halfThickness = (style.progressThickness / 2.0).toFloat()

    /**
     * Current rotation angle divided by 360
     */
    private var currentRotationProgress = 0f

    /**
     * Animator driving the gradient rotation and the fading out and in of the goals
     */
    private val rotateAnimator = simpleAnimator {
        duration = 800L
        interpolator = DecelerateInterpolator()
    }

    /**
     * Must follow _state, which it sets; the text views below take
     * their initial text from this state. The sample 7 and 146 is used only in the layout editor.
     */
    init {
        _state = style.state ?: if (isInEditMode) ScoreViewState(7, 146) else ScoreViewState()
    }

    private val goalsView = AppCompatTextView(context, null, R.attr.gpw_goalsViewStyle).apply {
        if (isInEditMode) {
            text = state.goals.toString()
        }
        text = state.goals.toString()
        gravity = Gravity.CENTER
        // Width is the thickness minus both horizontal margins, height twice the thickness; e.g.
        // thickness 40 and margins 4 give 32 by 80.
        layoutParams = LayoutParams(
            (style.progressThickness - 2 * style.goalsMarginsHorizontal).toInt(),
            (2 * style.progressThickness).toInt())
            .apply {
                marginStart = style.goalsMarginsHorizontal.toInt()
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
        rotation = -12f
    }

    private val livePointsView = TextView(context, null, 0, R.style.Widget_Game_GoalStats_Points_Value).apply {
        layoutParams = LinearLayoutCompat.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        if (isInEditMode) {
            text = state.points.toString()
        }
        text = state.points.toString()
    }

    private val livePointsLabelView = TextView(context, null, 0, R.style.Widget_Game_GoalStats_Points_Label).apply {
        layoutParams = LinearLayoutCompat.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        text = resources.getString(R.string.points_short)
        // Reads livePointsView, so that view must be declared first.
        isInvisible = livePointsView.text.isNullOrEmpty()
    }

    init {
        // Add views to view group
        addView(goalsView)
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = LayoutParams(
                WRAP_CONTENT,
                style.progressThickness.toInt()
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            }
            addView(livePointsView)
            addView(livePointsLabelView)
        }.also {
            addView(it)
        }
        // Progress is the rotation as a fraction of a turn. Goals alpha falls from 1 to 0 over
        // 0–0.1 and rises back over 0.95–1; e.g. 0.05 and 0.975 both give 0.5. It stays 0 in
        // between.
        rotateAnimator.addUpdateListener { valueAnimator ->
            val progress = valueAnimator.animatedValue as Float
            currentRotationProgress = progress
            val alpha = when {
                progress in goalsHidingProgress -> 1 - (progress - goalsHidingProgress.start) /
                        (goalsHidingProgress.endInclusive - goalsHidingProgress.start)
                progress in goalsShowingProgress -> (progress - goalsShowingProgress.start) /
                        (goalsShowingProgress.endInclusive - goalsShowingProgress.start)
                // Reached only from 0.75 up to 0.95, because the showing range is tested first, so
                // texts change while the goals are invisible.
                progress >= 0.75f -> {
                    val goalsText = state.goalsText
                    val pointsText = state.pointsText
                    if (goalsView.text != goalsText) {
                        goalsView.text = goalsText
                    }
                    if (livePointsView.text != pointsText) {
                        livePointsView.text = pointsText
                    }
                    livePointsLabelView.isInvisible = pointsText.isEmpty()
                    0f
                }
                else -> 0f
            }
            goalsView.alpha = alpha
            invalidate()
        }
        rotateAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {  }
            override fun onAnimationEnd(animator: Animator) { onAnimationCancel(animator) }

            // Cancel skips the frames that swap texts, so the current state is applied here.
            override fun onAnimationCancel(animator: Animator) {
                goalsView.alpha = 1f
                val goalsText = state.goalsText
                val pointsText = state.pointsText
                if (goalsView.text != goalsText) {
                    goalsView.text = goalsText
                }
                if (livePointsView.text != pointsText) {
                    livePointsView.text = pointsText
                }
                livePointsLabelView.isInvisible = pointsText.isEmpty()
            }

            override fun onAnimationStart(animator: Animator) {  }
        })
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Rotate canvas to get a rotating effect on gradient
        val angle = currentRotationProgress * 360
        val pivotX = viewCenter.x
        val pivotY = viewCenter.y
        // Rotating the canvas turns the arc and its sweep gradient together; the arc spans 90° to
        // 180°, the quarter holding the gradient's color stops.
        canvas.withRotation(angle, pivotX, pivotY) {
            drawArc(gradientBounds, 90f, 90f, false, gradientPaint)
        }
        // Children are drawn after the arc, so they stay on top of it.
        super.dispatchDraw(canvas)
    }

    override fun onDetachedFromWindow() {
        // Stop animation on detach
        rotateAnimator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewCenter.set(w.toFloat() / 2, h.toFloat() / 2)
        // The sweep is centred on the view, so the shader is rebuilt on every resize.
        gradientPaint.shader = SweepGradient(
            viewCenter.x, viewCenter.y, gradientColors, gradientColorPositions)
        // Inset by half the stroke so it stays inside the view; 200 by 200 with thickness 20 gives
        // 10 to 190.
        gradientBounds.set(
            halfThickness,
            halfThickness,
            w - halfThickness,
            h - halfThickness)
    }

    override fun setVisibility(visibility: Int) {
        animate().cancel()
        if (this.visibility == visibility) {
            if (visibility == View.VISIBLE) alpha = 1f
            return
        }
        if (rotateAnimator.isRunning) rotateAnimator.cancel()
        if (visibility == View.VISIBLE) super.setVisibility(visibility)
        // Fades over 200 ms; a shown view is visible as it fades in, and a hiding view stays
        // visible while fading out. Showing starts the rotation with the fade.
        animate().apply {
            when (visibility) {
                View.VISIBLE -> {
                    alpha(1f)
                    withStartAction { rotateAnimator.start() }
                }
                else /* invisible or gone */ -> {
                    alpha(0f)
                }
            }
        }.apply {
            duration = 200L
            withEndAction { super.setVisibility(visibility) }
            start()
        }
    }
}
