/*
 * Draws a pointy-top hexagon tile behind an inflated layout that holds a round label, a coins
 * label and a coins image. One base color and the current State feed setPaintColors, setTextColor
 * and setBadgeColor, which work out the fill, outline, text and badge colors. The color setter and
 * setNormal, setCompleted and setHighlighted each rerun these three helpers and then invalidate.
 * calculatePaths rebuilds two Paths from the view's size, from the borderWidth setter and again on
 * every onLayout, and onDraw fills one path and strokes the other. Only the State is kept across
 * instance saving, through SavedState.
 */
package com.melrelio.android.screen.game.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.withSave
import androidx.core.widget.ImageViewCompat
import com.google.firebase.perf.util.URLWhitelist
import com.melrelio.android.R
import java.util.Locale
import kotlin.math.sqrt

class RoundHexagonView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0, 0) {
    /**
     * Sets the alpha levels for fill, outline, text and badge; only HIGHLIGHTED also draws the
     * blurred glow.
     */
    enum class State {
        NORMAL,
        HIGHLIGHTED,
        COMPLETED
    }

    /**
     * Keeps the current state and works out every paint, text and badge color again from it, so
     * changing the color never resets a highlight.
     */
    var color = 0
        set(@ColorInt value) {
            field = value
            setPaintColors(value, state)
            setTextColor(value, state)
            setBadgeColor(value, state)
            invalidate()
        }
    /**
     * Applied as one CornerPathEffect shared by all three paints, so corners are rounded at draw
     * time, not in the path geometry.
     */
    var cornerRadius = 0f
        set(value) {
            field = value
            setPaintCornerRadius(value)
            invalidate()
        }
    /**
     * Rebuilds the paths because the outline hexagon's radius grows with the width. When this runs
     * from init the view still has zero size, so onLayout rebuilds the paths again.
     */
    var borderWidth = 0f
        set(value) {
            field = value
            setPaintBorderWidth(value)
            calculatePaths(borderWidth)
            invalidate()
        }
    var roundText: String? = null
        set(roundText) {
            field = roundText
            // The field keeps the string as given; the view shows it upper-cased in the default
            // locale, and null passes straight through.
            roundTextView.text = roundText?.toUpperCase(Locale.getDefault())
        }
    var coinsText: String? = null
        set(coinsText) {
            field = coinsText
            // Shown through URLWhitelist.makeLastLetterSmallerSpannable with 0.85f; the field
            // keeps the raw string.
            coinsTextView.text = coinsText?.let { URLWhitelist.makeLastLetterSmallerSpannable(it, 0.85f) }
        }
    var roundTextSize = 0
        set(roundTextSize) {
            field = roundTextSize
            roundTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, roundTextSize.toFloat())
        }
    var coinsTextSize = 0
        set(coinsTextSize) {
            field = coinsTextSize
            coinsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, coinsTextSize.toFloat())
        }
    var coinsImageSize = 0f
        set(size) {
            field = size
            // Truncated to whole pixels. Editing layoutParams in place does not start a layout
            // pass, so requestLayout follows.
            coinsImageView.layoutParams.apply {
                width = size.toInt()
                height = size.toInt()
            }
            coinsImageView.requestLayout()
        }

    private val path: Path = Path()
    private val strokePath: Path = Path()
    private val paint = Paint().also {
        it.isAntiAlias = true
        it.isDither = true
        it.style = Paint.Style.FILL
    }
    private val strokePaint = Paint().also {
        it.isAntiAlias = true
        it.isDither = true
        it.style = Paint.Style.STROKE
    }
    /**
     * Glow pass: the OUTER blur renders only outside the path's edge, and LIGHTEN keeps, per
     * channel, the lighter of the glow and what is already drawn.
     */
    private val strokeHighlightedPaint = Paint().also {
        it.isAntiAlias = true
        it.isDither = true
        it.style = Paint.Style.STROKE
        it.maskFilter = BlurMaskFilter(20f, BlurMaskFilter.Blur.OUTER)
        it.xfermode = PorterDuffXfermode(PorterDuff.Mode.LIGHTEN)
    }
    /**
     * Declared before init so the color setter, which init calls, can read it.
     */
    private var state = State.NORMAL

    private val roundTextView: TextView
    private val coinsTextView: TextView
    private val coinsImageView: ImageView

    init {
        // A ViewGroup skips onDraw by default; without this the hexagon is never painted.
        setWillNotDraw(false)
        // BlurMaskFilter only draws on a software layer, so the view keeps one for the glow pass.
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        // Inflation must come before reading attributes, because the color and text setters below
        // write into these child views.
        val view = LayoutInflater.from(context).inflate(R.layout.view_round_hexagon, this, true)
        roundTextView = view.findViewById(R.id.round)
        coinsTextView = view.findViewById(R.id.live_coins)
        coinsImageView = view.findViewById(R.id.live_coins_image)

        val typedArray: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.RoundHexagonView, 0, 0)

        try {
            // Each attribute goes through its setter so the paints, paths and children update.
            // Missing strings give null, and missing sizes fall back to 15 pixels.
            color = typedArray.getColor(4, 0)
            cornerRadius = typedArray.getDimension(5, 0f)
            borderWidth = typedArray.getDimension(0, 0f)
            roundText = typedArray.getString(6)
            coinsText = typedArray.getString(2)
            roundTextSize = typedArray.getDimensionPixelSize(7, 15)
            coinsTextSize = typedArray.getDimensionPixelSize(3, 15)
            coinsImageSize = typedArray.getDimension(1, 15f)
        } finally {
            typedArray.recycle()
        }
    }

    private fun setPaintBorderWidth(borderWidth: Float) {
        strokePaint.strokeWidth = borderWidth
        strokeHighlightedPaint.strokeWidth = borderWidth
    }

    private fun setPaintCornerRadius(cornerRadius: Float) {
        val corners = CornerPathEffect(cornerRadius)
        paint.pathEffect = corners
        strokePaint.pathEffect = corners
        strokeHighlightedPaint.pathEffect = corners
    }

    // Builds a pointy-top hexagon around the center and a slightly larger one for the outline
    fun calculatePaths(strokeWidth: Float) {
        val centerX = width / 2f
        val centerY = height / 2f

        // The radius depends only on height, minus 10 pixels; width only places the center. For
        // width 120 and height 100: radius 40, halfWidth about 34.64, vertices (60,90),
        // (25.36,70), (25.36,30), (60,10), (94.64,30), (94.64,70).
        val radius = height / 2f - 10
        val halfWidth = (sqrt(3.0) * radius / 2.0).toFloat()
        path.reset()
        path.moveTo(centerX, centerY + radius)
        path.lineTo(centerX - halfWidth, centerY + radius / 2)
        path.lineTo(centerX - halfWidth, centerY - radius / 2)
        path.lineTo(centerX, centerY - radius)
        path.lineTo(centerX + halfWidth, centerY - radius / 2)
        path.lineTo(centerX + halfWidth, centerY + radius / 2)
        path.close()

        // With strokeWidth 6 and radius 40, strokeRadius is 44 and strokeHalfWidth about 38.1, so
        // the stroke's center line sits 4 pixels beyond the fill's tips.
        val strokeRadius = strokeWidth / 1.5f + radius
        val strokeHalfWidth = (sqrt(3.0) * strokeRadius / 2.0).toFloat()
        strokePath.reset()
        strokePath.moveTo(centerX, centerY + strokeRadius)
        strokePath.lineTo(centerX - strokeHalfWidth, centerY + strokeRadius / 2)
        strokePath.lineTo(centerX - strokeHalfWidth, centerY - strokeRadius / 2)
        strokePath.lineTo(centerX, centerY - strokeRadius)
        strokePath.lineTo(centerX + strokeHalfWidth, centerY - strokeRadius / 2)
        strokePath.lineTo(centerX + strokeHalfWidth, centerY + strokeRadius / 2)
        strokePath.close()
    }

    @ColorInt
    fun getStrokeColor(@ColorInt color: Int, state: State): Int = when (state) {
        State.NORMAL -> ColorUtils.setAlphaComponent(color, 51)
        State.HIGHLIGHTED -> color
        State.COMPLETED -> ColorUtils.setAlphaComponent(color, 51)
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.withSave {
            // Order matters: fill first, then the glow, then the sharp outline on top of both.
            drawPath(path, paint)
            if (state == State.HIGHLIGHTED) {
                // BlurMaskFilter only draws on a software layer, which the view sets up in init.
                drawPath(strokePath, strokeHighlightedPaint)
            }
            drawPath(strokePath, strokePaint)
        }
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Rebuilt on every layout so the paths follow the current size and the latest borderWidth.
        calculatePaths(borderWidth)
    }

    public override fun onSaveInstanceState(): Parcelable? {
        // Only the State is written; color, texts and sizes are not saved here.
        val superState = super.onSaveInstanceState()
        val ss = SavedState(superState)
        ss.state = state
        return ss
    }

    public override fun onRestoreInstanceState(state: Parcelable?) {
        val ss: SavedState = state as SavedState
        super.onRestoreInstanceState(ss.superState)
        this.state = ss.state

        // Restores through the setters so paints, text and badge match the state, not just the
        // field.
        when (this.state) {
            State.NORMAL -> setNormal()
            State.COMPLETED -> setCompleted()
            State.HIGHLIGHTED -> setHighlighted()
        }
    }

    fun setPaintColors(@ColorInt color: Int, state: State) {
        // Fill alpha is 25 for NORMAL and COMPLETED and 76 for HIGHLIGHTED. Both outline paints
        // take getStrokeColor, so glow and line share one color.
        paint.color = when (state) {
            State.NORMAL -> ColorUtils.setAlphaComponent(color, 25)
            State.COMPLETED -> ColorUtils.setAlphaComponent(color, 25)
            State.HIGHLIGHTED -> ColorUtils.setAlphaComponent(color, 76)
        }
        strokePaint.color = getStrokeColor(color, state)
        strokeHighlightedPaint.color = getStrokeColor(color, state)
    }

    fun setTextColor(@ColorInt color: Int, state: State) {
        val textColor = when (state) {
            State.NORMAL -> color
            // Only COMPLETED dims the text, to alpha 127.
            State.COMPLETED -> ColorUtils.setAlphaComponent(color, 127)
            State.HIGHLIGHTED -> color
        }
        roundTextView.setTextColor(textColor)
        coinsTextView.setTextColor(textColor)
    }

    fun setBadgeColor(@ColorInt color: Int, state: State) {
        // The tint always uses the full base color; COMPLETED is shown by lowering the image
        // view's own alpha.
        ImageViewCompat.setImageTintList(coinsImageView, ColorStateList.valueOf(color))
        coinsImageView.alpha = if (state == State.COMPLETED) 0.49803922f else 1f
    }

    fun setNormal() {
        // The state is set first because each helper takes it as an argument.
        state = State.NORMAL
        setPaintColors(color, state)
        setTextColor(color, state)
        setBadgeColor(color, state)
        invalidate()
    }

    fun setCompleted() {
        state = State.COMPLETED
        setPaintColors(color, state)
        setTextColor(color, state)
        setBadgeColor(color, state)
        invalidate()
    }

    fun setHighlighted() {
        // The only state for which onDraw adds the glow pass.
        state = State.HIGHLIGHTED
        setPaintColors(color, state)
        setTextColor(color, state)
        setBadgeColor(color, state)
        invalidate()
    }

    /**
     * Its Parcel layout is the superclass data followed by one serialized State.
     */
    class SavedState : BaseSavedState {
        var state: State = State.NORMAL

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeSerializable(state)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState?> = object : Parcelable.Creator<SavedState?> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Reads after super has taken its own data, matching the order in writeToParcel; a null or
         * non-State value leaves NORMAL.
         */
        constructor(source: Parcel) : super(source) {
            (source.readSerializable() as? State)?.let { state = it }
        }

        constructor(superState: Parcelable?) : super(superState)
    }
}
