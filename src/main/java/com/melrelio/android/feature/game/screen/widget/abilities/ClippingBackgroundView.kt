/*
 * Paints a vertical two-colour gradient through a clip shape whose top edge slides down as
 * clippedPercent rises. The constructor reads colours, alphas, the starting fraction and the
 * radius from attributes. onSizeChanged records the size, rebuilds the path and makes a shader for
 * the new height. onDraw fills the whole rect through that path.
 */
package com.melrelio.android.feature.game.screen.widget.abilities

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.annotation.UiThread
import androidx.core.graphics.withClip

import com.melrelio.android.extensions.fillPaint
import com.melrelio.android.feature.game.R.styleable
import com.melrelio.android.game.R

import kotlin.math.roundToInt

@UiThread
class ClippingBackgroundView : View {
    @ColorInt
    private val colors: IntArray
    private val colorStops = floatArrayOf(0.0f, 1.0f)

    private val sizeRect = RectF()
    private val clipPath = Path()
    private val gradientPaint = fillPaint()
    var clippedPercent: Float = 0.0f
        set(value) {
            field = value
            calculatePath()
            invalidate()
        }

    @Dimension
    private val cornerRadius: Float

    constructor(context: Context, attributes: AttributeSet?) : super(context, attributes, 0, 0) {
        val typedArray = context.obtainStyledAttributes(
            attributes, styleable.ClippingBackgroundView, 0, 0,
        )

        @ColorInt val topColor = typedArray.getColor(styleable.ClippingBackgroundView_colorTop, 0)
        val topAlpha = typedArray.getFloat(styleable.ClippingBackgroundView_alphaTop, 1f)
        @ColorInt val bottomColor = typedArray.getColor(styleable.ClippingBackgroundView_colorBottom, 0)
        val bottomAlpha = typedArray.getFloat(styleable.ClippingBackgroundView_alphaBottom, 0f)
        // Each colour's own alpha is dropped and replaced by its float attribute scaled to 0–255;
        // for example, alphaTop 0.5 gives 127.5, which rounds to 128. Without attributes the top
        // is opaque and the bottom fully transparent.
        colors = IntArray(2).also {
            it[0] = Color.argb(
                (topAlpha * 255).roundToInt(),
                Color.red(topColor),
                Color.green(topColor),
                Color.blue(topColor),
            )
            it[1] = Color.argb(
                (bottomAlpha * 255).roundToInt(),
                Color.red(bottomColor),
                Color.green(bottomColor),
                Color.blue(bottomColor),
            )
        }

        // The setter builds a path here while sizeRect is still empty; onSizeChanged rebuilds it
        // once the real size is known.
        clippedPercent = typedArray.getFloat(styleable.ClippingBackgroundView_clippedPercent, 0f)
        val radiusDefault = if (isInEditMode) 32f else
            context.resources.getDimension(R.dimen.game_ability_corner_radius)
        cornerRadius =
            typedArray.getDimension(styleable.ClippingBackgroundView_cornerRadius, radiusDefault)

        typedArray.recycle()
    }

    // Only the top corners are rounded; the top edge moves down as clippedPercent grows
    private fun calculatePath() {
        clipPath.reset()
        // The visible band starts at this fraction of the height: with height 200 and
        // clippedPercent 0.25 it spans y 50 to 200.
        val clipTop = sizeRect.height() * clippedPercent
        // The radii array holds x,y pairs for top-left, top-right, bottom-right and bottom-left in
        // turn, so the first four values shape the top corners.
        clipPath.addRoundRect(
            0f, clipTop, sizeRect.width(), sizeRect.height(),
            floatArrayOf(
                cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                0f, 0f, 0f, 0f,
            ),
            Path.Direction.CW,
        )
        clipPath.close()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.withClip(clipPath) {
            drawRect(sizeRect, gradientPaint)
        }
    }

    override fun onSizeChanged(width: Int, height: Int, wasWidth: Int, wasHeight: Int) {
        super.onSizeChanged(width, height, wasWidth, wasHeight)
        sizeRect.set(0f, 0f, width.toFloat(), height.toFloat())
        calculatePath()
        // The gradient spans the full height from y 0, not from the clip top, so raising
        // clippedPercent reveals only the lower part of a fixed gradient instead of compressing
        // it.
        gradientPaint.shader = LinearGradient(
            0f, 0f, 0f, sizeRect.height(),
            colors, colorStops, Shader.TileMode.CLAMP,
        )
    }
}
