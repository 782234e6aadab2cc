/*
 * Draws a pointy-topped hexagon behind an inflated layout that holds a round label, a coin count
 * and a coin icon, with its look set by a RoundState. During construction, XML attributes feed the
 * public property setters. Each setter pushes its value into the three Paints or the child views
 * and invalidates. The state setter recolors everything through RoundState, switches the layer
 * type for the glow and resizes the view's layout params. onLayout rebuilds the hexagon path from
 * the measured size, and dispatchDraw paints the fill, the optional glow and the stroke before
 * drawing the children on top.
 */
package com.melrelio.android.feature.game.screen.widget

import android.content.Context
import android.content.res.ColorStateList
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
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.melrelio.android.R
import com.melrelio.android.extensions.fillPaint
import com.melrelio.android.extensions.getDimension
import com.melrelio.android.extensions.makeLastLetterSmallerSpannable
import com.melrelio.android.extensions.paint
import com.melrelio.android.feature.game.R as GameFeatureR
import com.melrelio.android.game.R as GameR
import java.util.Locale
import kotlin.math.sqrt

class RoundHexagonView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0, 0) {

    /**
     * Assigning a state recolors everything from the current color and backgroundColor, changes
     * margins and size through setItemSizing, then repaints. The default value here runs none of
     * that, so construction never touches layout params.
     */
    var state: RoundState = RoundState.NORMAL
        set(value) {
            field = value

            strokePaint.color = value.strokeColor(color)
            strokeHighlightedPaint.color = value.strokeColor(color)
            paint.color = value.backgroundColor(backgroundColor)
            val textColor = value.textColor(color)
            roundTextView.setTextColor(textColor)
            coinsTextView.setTextColor(textColor)
            coinsImageView.imageTintList = ColorStateList.valueOf(color)

            // Completed rounds dim only the coin icon; every other state restores full opacity.
            if (value == RoundState.COMPLETED) {
                coinsImageView.alpha = 0.49803922f
            } else {
                coinsImageView.alpha = 1f
            }
            // The blur mask filter on the glow needs a software layer.
            setLayerType(
                if (value == RoundState.HIGHLIGHTED) View.LAYER_TYPE_SOFTWARE else View.LAYER_TYPE_NONE,
                null
            )
            setItemSizing(value)
            invalidate()
        }

    /**
     * The base tint: stroke and text colors are derived from it through the current state, while
     * the coin icon is tinted with it unchanged.
     */
    var color: Int = 0
        set(value) {
            field = value
            strokePaint.color = state.strokeColor(value)
            strokeHighlightedPaint.color = state.strokeColor(value)
            val textColor = state.textColor(value)
            roundTextView.setTextColor(textColor)
            coinsTextView.setTextColor(textColor)
            coinsImageView.imageTintList = ColorStateList.valueOf(color)

            // Reapplies the completed-state dimming after the tint change; other states leave the
            // icon alpha as it is.
            if (state == RoundState.COMPLETED) {
                coinsImageView.alpha = 0.49803922f
            }
            invalidate()
        }

    /**
     * Renamed on the JVM so it does not clash with View.setBackgroundColor(int). It feeds only the
     * hexagon fill, through the state's background alpha, and does not invalidate by itself.
     */
    @set:JvmName("setBackgroundColorValue")
    var backgroundColor: Int = 0
        set(value) {
            field = value
            paint.color = state.backgroundColor(value)
        }

    /**
     * One CornerPathEffect with this radius rounds the corners of fill, stroke and glow alike.
     */
    var cornerRadius = 0.0f
        set(value) {
            field = value
            setPaintCornerRadius(value)
            invalidate()
        }

    /**
     * The border width is both the stroke width and the inset used by calculatePaths. The stroke
     * is centered on the path, so it then reaches exactly the top and bottom edges of the view.
     */
    var borderWidth = 0.0f
        set(value) {
            field = value
            setPaintBorderWidth(value)
            calculatePaths(value)
            invalidate()
        }

    /**
     * Shown upper-cased with the default locale; null clears the label.
     */
    var roundText: String? = null
        set(value) {
            field = value
            roundTextView.text = value?.uppercase(Locale.getDefault())
        }

    /**
     * Applied as raw pixels, not sp, so no further scaling happens.
     */
    var roundTextSize: Int = 0
        set(value) {
            field = value
            roundTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, value.toFloat())
        }

    var coinsText: String? = null
        set(value) {
            field = value
            coinsTextView.text = value?.makeLastLetterSmallerSpannable(0.85f)
        }

    var coinsTextSize: Int = 0
        set(value) {
            field = value
            coinsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, value.toFloat())
        }

    /**
     * Pixel size used for both width and height of the coin icon; the fraction is dropped by
     * toInt.
     */
    var coinsImageSize: Float = 0F
        set(value) {
            field = value
            coinsImageView.layoutParams.width = value.toInt()
            coinsImageView.layoutParams.height = value.toInt()
            coinsImageView.requestLayout()
        }

    private val paint = fillPaint {
        isDither = true
    }

    private val strokePaint = paint {
        isDither = true
        style = Paint.Style.STROKE
    }

    /**
     * Glow for the highlighted state: the OUTER blur paints only outside the path's edge, and
     * LIGHTEN keeps the lighter of glow and existing pixel per channel.
     */
    private val strokeHighlightedPaint = paint {
        isDither = true
        style = Paint.Style.STROKE
        maskFilter = BlurMaskFilter(20f, BlurMaskFilter.Blur.OUTER)
        xfermode = PorterDuffXfermode(PorterDuff.Mode.LIGHTEN)

    }

    private val shapePath = Path()
    /**
     * Horizontal margin on both sides in every state except highlighted, which drops it to zero.
     */
    private val itemMargins = context.getDimension(R.dimen.game_round_horizontal_margin).toInt()

    /**
     * Width-height pairs picked by setItemSizing; the highlighted pair replaces the normal one
     * while that state is active.
     */
    private val highlightStateSize = context.getDimension(R.dimen.game_round_coins_highlighted_width).toInt() to
            context.getDimension(R.dimen.game_round_coins_highlighted_height).toInt()

    private val normalStateSize = context.getDimension(R.dimen.game_round_coins_width).toInt() to
            context.getDimension(R.dimen.game_round_coins_height).toInt()

    private val roundTextView: TextView
    private val coinsTextView: TextView
    private val coinsImageView: ImageView

    /**
     * Inflates without attaching, then adds the root as the only child, so the hexagon drawn in
     * dispatchDraw sits behind it.
     */
    init {
        val view = LayoutInflater.from(context)
            .inflate(GameR.layout.view_round_hexagon, this, false)
        addView(view)

        // Every child of the layout is required; the first missing one is reported by its resource name
        val liveCoins = view.findViewById<TextView>(GameR.id.live_coins)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(GameR.id.live_coins)
            )
        // The container is only checked for presence; no reference to it is kept.
        view.findViewById<LinearLayout>(GameR.id.live_coins_container)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(GameR.id.live_coins_container)
            )
        val liveCoinsImage = view.findViewById<ImageView>(GameR.id.live_coins_image)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(GameR.id.live_coins_image)
            )
        val round = view.findViewById<TextView>(GameR.id.round)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(GameR.id.round)
            )
        roundTextView = round
        coinsTextView = liveCoins
        coinsImageView = liveCoinsImage


        // Each assignment below goes through its setter, so paints, path and child views are
        // configured as the attributes are read.
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            GameFeatureR.styleable.RoundHexagonView,
            0, 0
        )
        try {
            // A color of 0 is fully transparent.
            color = attributes.getColor(GameFeatureR.styleable.RoundHexagonView_color, 0x000000)
            backgroundColor = attributes.getColor(GameFeatureR.styleable.RoundHexagonView_backgroundColor, 0x000000)
            cornerRadius = attributes.getDimension(GameFeatureR.styleable.RoundHexagonView_cornerRadius, 0.0f)
            borderWidth = attributes.getDimension(GameFeatureR.styleable.RoundHexagonView_borderWidth, 0.0f)
            roundText = attributes.getString(GameFeatureR.styleable.RoundHexagonView_roundText)
            coinsText = attributes.getString(GameFeatureR.styleable.RoundHexagonView_coinsText)
            // getDimensionPixelSize returns the default unscaled, so a missing size means 15
            // pixels.
            roundTextSize = attributes.getDimensionPixelSize(GameFeatureR.styleable.RoundHexagonView_roundTextSize, 15)
            coinsTextSize = attributes.getDimensionPixelSize(GameFeatureR.styleable.RoundHexagonView_coinsTextSize, 15)
            coinsImageSize = attributes.getDimension(GameFeatureR.styleable.RoundHexagonView_coinsImageSize, 15F)

        } finally {
            // The TypedArray is recycled even if a setter throws.
            attributes.recycle()
        }
    }

    /**
     * Expects layoutParams to already be MarginLayoutParams set by the parent. Top and bottom
     * margins are kept. Highlighted gets zero start and end margins and the highlighted size; any
     * other state gets itemMargins on both sides and the normal size.
     */
    private fun setItemSizing(value: RoundState) {
        val params = (layoutParams as MarginLayoutParams)

        val sizes: Pair<Int, Int>
        if (value == RoundState.HIGHLIGHTED) {
            val topMargin = params.topMargin
            val bottomMargin = params.bottomMargin
            params.marginStart = 0
            params.topMargin = topMargin
            params.marginEnd = 0
            params.bottomMargin = bottomMargin
            sizes = highlightStateSize
        } else {
            val topMargin = params.topMargin
            val bottomMargin = params.bottomMargin
            params.marginStart = itemMargins
            params.topMargin = topMargin
            params.marginEnd = itemMargins
            params.bottomMargin = bottomMargin
            sizes = normalStateSize
        }


        val width = sizes.first
        val height = sizes.second
        params.width = width
        params.height = height
        // Reassigning layoutParams requests a new layout, and onLayout then rebuilds the path for
        // the new size.
        layoutParams = params
    }

    private fun setPaintBorderWidth(value: Float) {
        strokePaint.strokeWidth = value
        strokeHighlightedPaint.strokeWidth = value
    }

    private fun setPaintCornerRadius(value: Float) {
        val cornerPathEffect = CornerPathEffect(value)
        paint.pathEffect = cornerPathEffect
        strokePaint.pathEffect = cornerPathEffect
        strokeHighlightedPaint.pathEffect = cornerPathEffect
    }


    /**
     * Builds a pointy-topped regular hexagon centered in the view, whose circumradius is half the
     * height minus half the border. For height 100 and border 4: radius 48, dy 24, dx = √3·24 ≈
     * 41.6, so the shape is about 83 px wide whatever the view width. Before the first layout,
     * width and height are 0 and the path collapses to a point until onLayout recomputes it.
     */
    fun calculatePaths(borderOffset: Float) {
        val cx = width / 2f
        val cy = height / 2f

        val centerRadius = height / 2f - borderOffset / 2

        val dy = centerRadius / 2
        val dx = (sqrt(3.0) * dy).toFloat()

        shapePath.reset()

        //Bottom point
        shapePath.moveTo(cx, cy + centerRadius)

        //Bottom left line
        shapePath.lineTo(cx - dx, cy + dy)

        // Vertical left edge.
        shapePath.lineTo(cx - dx, cy - dy)

        //Top point
        shapePath.lineTo(cx, cy - centerRadius)

        //Top right line
        shapePath.lineTo(cx + dx, cy - dy)

        //Right line
        shapePath.lineTo(cx + dx, cy + dy)

        shapePath.close()
    }

    /**
     * Order matters: fill first, then the glow under the stroke, then the stroke, and only then
     * the children, so the labels draw above the hexagon.
     */
    override fun dispatchDraw(canvas: Canvas) {
        val saved = canvas.save()
        try {
            canvas.drawPath(shapePath, paint)

            if (state == RoundState.HIGHLIGHTED) {
                // The software layer the blur mask filter needs is set by the state setter.
                canvas.drawPath(shapePath, strokeHighlightedPaint)
            }
            canvas.drawPath(shapePath, strokePaint)
        } finally {
            canvas.restoreToCount(saved)
        }

        super.dispatchDraw(canvas)
    }

    /**
     * The size is known only after layout, so the path is rebuilt on every layout pass.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        calculatePaths(borderWidth)
    }

    /**
     * Assumes the Parcelable came from onSaveInstanceState. Assigning state replays the full
     * setter, including the layout-param changes.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        this.state = savedState.state
    }

    /**
     * Only the round state is saved; colors, texts and sizes are not part of this state.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val savedState = SavedState(superState)
        savedState.state = this.state
        return savedState
    }

    internal class SavedState : BaseSavedState {
        var state: RoundState = RoundState.NORMAL

        /**
         * Constructor called from [.onSaveInstanceState]
         */
        constructor(superState: Parcelable?) : super(superState) {}

        /**
         * Constructor called from [.CREATOR]
         */
        constructor(source: Parcel) : super(source) {
            // Falls back to NORMAL when the value read is null or not a RoundState.
            state = source.readSerializable() as? RoundState ?: state
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // Written after the parent state, so the Parcel constructor reads it back in the same
            // order.
            out.writeSerializable(state)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> =
                object : Parcelable.Creator<SavedState> {
                    override fun createFromParcel(source: Parcel): SavedState {
                        return SavedState(source)
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
