package com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.animation.doOnEnd
import com.melrelio.android.extensions.fillPaint
import com.melrelio.android.extensions.simpleAnimator
import com.melrelio.android.feature.game.R.styleable

/**
 * The overlay over the goal and behind the game-end panel: a wash of colorBackground and a wave
 * of currentColor that grows from the centre. currentColor follows progress from startColor
 * (0) to endColor (1).
 */
class HexagonOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val colorEvaluator = ArgbEvaluator()
    private val backgroundPaint = fillPaint()
    private val wavePaint = fillPaint()
    private val endColor: Int

    /** The view's bounds, set on each size change. */
    val sizeRect = Rect()

    /** The running wave, if any. */
    var pulseAnimation: Animator? = null
        private set

    private var waveRadius = 0f

    var currentColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            invalidate()
        }

    var startColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            progress = progress
        }

    var progress: Float = 0f
        set(value) {
            field = value
            currentColor = colorEvaluator.evaluate(value, startColor, endColor) as Int
        }

    init {
        val array = context.obtainStyledAttributes(attrs, styleable.HexagonOverlayView, 0, 0)
        backgroundPaint.color = array.getColor(styleable.HexagonOverlayView_colorBackground, Color.TRANSPARENT)
        startColor = array.getColor(styleable.HexagonOverlayView_startColor, Color.TRANSPARENT)
        endColor = array.getColor(styleable.HexagonOverlayView_endColor, Color.TRANSPARENT)
        progress = array.getFloat(styleable.HexagonOverlayView_progress, 0f)
        array.recycle()
    }

    /**
     * Grows a wave of currentColor from the centre to radius in duration ms; it fades out over the
     * time after fraction of the duration, and the view is clear again at the end.
     */
    fun animateWave(duration: Long, radius: Float, fraction: Float) {
        pulseAnimation?.cancel()
        val baseAlpha = Color.alpha(currentColor)
        pulseAnimation = simpleAnimator {
            this.duration = duration
            addUpdateListener {
                val value = it.animatedValue as Float
                waveRadius = radius * value
                val fade = if (value <= fraction) 1f else (1f - value) / (1f - fraction)
                wavePaint.color = currentColor
                wavePaint.alpha = (baseAlpha * fade).toInt()
                invalidate()
            }
            doOnEnd {
                waveRadius = 0f
                invalidate()
            }
            start()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        sizeRect.set(0, 0, w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(sizeRect, backgroundPaint)
        if (waveRadius > 0f) {
            canvas.drawCircle(sizeRect.exactCenterX(), sizeRect.exactCenterY(), waveRadius, wavePaint)
        }
    }
}
