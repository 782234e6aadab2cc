/*
 * Custom view that strokes a quadratic curve along its top edge and fills the area below it with a
 * background drawable clipped to a parallel curve. Attributes are read once in init, geometry is
 * rebuilt in onSizeChanged, and each progress change blends the stroke colour from startColor
 * toward endColor, rebuilds the gradient shader and redraws. The stroke colour is a horizontal
 * gradient that is solid in the middle and fades toward both sides.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.getColorOrThrow
import androidx.core.graphics.withClip
import com.melrelio.android.R
import com.melrelio.android.extensions.strokePaint
import com.melrelio.android.feature.game.R as FeatureGameR
import com.melrelio.android.shared.values.ColorInt
import kotlin.math.roundToInt

class CurveView(context: Context, attrs: AttributeSet) : View(context, attrs, 0, 0) {

    /**
     * Stroke thickness in pixels; half of it is also the vertical offset of the background curve
     * below the stroke.
     */
    private val strokeWidth: Double
    private val mainPaint: Paint
    /**
     * Curve drawn as the stroke; rebuilt on every size change.
     */
    private val mainPath = Path()
    /**
     * Closed region under the offset curve, used as the clip for the background drawable.
     */
    private val bgPath = Path()
    private val curveBackground: Drawable

    private var controlPointX = 0f
    private var controlPointY = 0f

    private val endColor: Int
    /**
     * Setting this only resets currentColor; the shader is not rebuilt, so the new colour shows
     * after the next progress or size change.
     */
    var startColor: ColorInt = ColorInt(0)
        set(value) {
            field = value
            currentColor = value.value
        }

    private val controlPointXPercent: Float
    private val controlPointYPercent: Float
    private val colorEvaluator = ArgbEvaluator()
    /**
     * Optional fixed colour for the gradient's first stop; when null, that stop is the current
     * colour at zero alpha.
     */
    private var sideColor: ColorInt? = null

    private var currentColor: Int = 0

    private val gradientColors = IntArray(2)
    /**
     * The colour ramps between 0 and 0.3 of the gradient span and stays solid from 0.3 to the end
     * of the span.
     */
    private val gradientStops = floatArrayOf(0f, 0.3f)

    /**
     * Blends each ARGB channel linearly: 0 gives startColor and 1 gives endColor. Before layout
     * the width and height are 0, so onSizeChanged rebuilds the shader once real sizes arrive.
     */
    var progress = 0f
        set(value) {
            field = value
            currentColor = colorEvaluator
                .evaluate(progress, startColor.value, endColor) as Int
            setupColor(width.toFloat(), height.toFloat())
            invalidate()
        }

    init {
        val resources = context.resources

        // In the layout editor (isInEditMode), literal values replace resource lookups so the
        // preview can render.
        val array = context.obtainStyledAttributes(attrs, FeatureGameR.styleable.CurveView, 0, 0)
        strokeWidth = array.getDimension(FeatureGameR.styleable.CurveView_stroke_width,
            if (isInEditMode) 17f else resources.getDimension(R.dimen.game_end_curve_stroke)).toDouble()
        mainPaint = strokePaint(strokeWidth)
        curveBackground = array.getDrawable(FeatureGameR.styleable.CurveView_game_end_curve_background)
            ?: ColorDrawable(
                if (isInEditMode) Color.parseColor("#99000000")
                else ContextCompat.getColor(context, R.color.black60)
            )
        startColor = ColorInt(array.getColor(FeatureGameR.styleable.CurveView_color_start,
            if (isInEditMode) Color.parseColor("#FF005A")
            else ContextCompat.getColor(context, com.melrelio.android.game.R.color.game_end_color_start)))
        endColor = array.getColor(FeatureGameR.styleable.CurveView_color_end,
            if (isInEditMode) Color.parseColor("#00C8FF")
            else ContextCompat.getColor(context, com.melrelio.android.game.R.color.game_end_color_end))
        // side_color is read only when it is present, so getColorOrThrow cannot fail here;
        // otherwise sideColor stays null.
        if (array.hasValue(FeatureGameR.styleable.CurveView_side_color))
            sideColor = ColorInt(array.getColorOrThrow(FeatureGameR.styleable.CurveView_side_color))

        // Control point as fractions of the width and height; the defaults put it at the
        // horizontal centre, a quarter of the way down.
        controlPointXPercent = array.getFloat(FeatureGameR.styleable.CurveView_control_x, 0.5f)
        controlPointYPercent = array.getFloat(FeatureGameR.styleable.CurveView_control_y, 0.25f)

        currentColor = startColor.value

        // Goes through the setter, which reads startColor and endColor, so it has to run after
        // both are set.
        progress = array.getFloat(FeatureGameR.styleable.CurveView_progress, 0f)

        // Recycled only after the last attribute read.
        array.recycle()
    }

    /**
     * The stroke is drawn first. The background is drawn into the clip that starts about half a
     * stroke below the curve, so it meets the stroke's lower edge without covering it.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(mainPath, mainPaint)
        canvas.withClip(bgPath) {
            curveBackground.draw(canvas)
        }
    }

    /**
     * Example: w=400 and h=200 with the default fractions put the control point at (200, 50). The
     * curve runs from (0,0) to (400,0) and dips to y=25 at x=200, the midpoint of a quadratic
     * curve.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val width = w.toFloat()
        val height = h.toFloat()

        // The drawable covers the whole view; bgPath limits what is actually painted.
        curveBackground.setBounds(0, 0, width.toInt(), height.toInt())

        controlPointX = controlPointXPercent * width
        controlPointY = controlPointYPercent * height

        mainPath.reset()
        mainPath.moveTo(0f, 0f)
        mainPath.quadTo(controlPointX, controlPointY, width, 0f)

        val strokeWidth = strokeWidth.toFloat()

        bgPath.reset()
        // The same curve shifted down by half the stroke width, then closed along the bottom
        // corners.
        bgPath.moveTo(0f, strokeWidth / 2f)
        bgPath.quadTo(controlPointX, controlPointY + strokeWidth / 2f, width, strokeWidth / 2f)
        bgPath.lineTo(width, height)
        bgPath.lineTo(0f, height)
        bgPath.close()

        setupColor(width, height)
        invalidate()
    }

    /**
     * The gradient runs from x=0 to half the width at a fixed y, so it varies only horizontally;
     * MIRROR reflects it across the right half. For width 1000 it fades in over 0–150, stays solid
     * from 150 to 850 and fades out over 850–1000.
     */
    fun setupColor(width: Float, height: Float) {

        val height = height * 0.5f
        val width = width * 0.5f

        // Both stops share the current colour's RGB channels; the first stop has alpha 0 unless
        // sideColor replaces it.
        gradientColors[0] = sideColor?.value ?: run {
            Color.argb((255f * 0f).roundToInt(),
                (currentColor shr 16) and 0xff,
                (currentColor shr 8) and 0xff,
                (currentColor) and 0xff)
        }
        gradientColors[1] = Color.argb((255f * 1f).roundToInt(),
            (currentColor shr 16) and 0xff,
            (currentColor shr 8) and 0xff,
            (currentColor) and 0xff)

        mainPaint.shader = LinearGradient(
            0f, height, width, height,
            gradientColors, gradientStops,
            Shader.TileMode.MIRROR
        )
    }
}
