package com.melrelio.android.feature.game.screen.widget

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.updateMarginsRelative
import com.melrelio.android.R
import com.melrelio.android.extensions.fillPaint
import com.melrelio.android.extensions.getDimension
import com.melrelio.android.extensions.paint
import com.melrelio.android.feature.game.R.styleable
import com.melrelio.android.shared.values.PixelPoint
import com.melrelio.android.shared.values.PixelValue

class RoundCircleView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs, android.R.attr.textViewStyle) {

    /**
     * A holder of the border color
     * */
    var color = 0
        set(value) {
            field = value
            // Stroke and text colours go through the current state, so the state setter re-derives
            // them from color.
            strokePaint.color = state.strokeColor(value)
            strokeHighlightedPaint.color = state.strokeColor(value)
            setTextColor(state.textColor(color))
            invalidate()
        }

    /**
     * The background color. Maps to the
     * paint color used to draw the background
     * */
    // Renamed on the JVM so it does not clash with View.setBackgroundColor
    @set:JvmName("setBackgroundColorValue")
    var backgroundColor: Int = 0
        set(value) {
            field = value
            paint.color = state.backgroundColor(value)
        }

    /**
     * A holder of the width for the
     * border
     * */
    var borderWidth = 0f
        set(value) {
            field = value
            setPaintBorderWidth(value)
            invalidate()
        }

    /**
     * A holder of the center
     * coordinate of the circle
     * */
    private var center: PixelPoint = PixelPoint.zero

    /**
     * A holder of the radius
     * */

    private var radius = 0.0

    /**
     * The paint object we use to paint
     * the internal color of the circle
     */
    private val paint: Paint = fillPaint {
        isDither = true
    }

    /**
     * the stroke paint that we use
     * to draw the border
     * */

    private val strokePaint = paint {
        isDither = true
        style = Paint.Style.STROKE
    }

    private val strokeHighlightedPaint = paint {
        isDither = true
        style = Paint.Style.STROKE
        // An outer blur of 20 draws a glow only outside the stroke; LIGHTEN keeps the lighter of
        // glow and background.
        maskFilter = BlurMaskFilter(20f, BlurMaskFilter.Blur.OUTER)
        xfermode = PorterDuffXfermode(PorterDuff.Mode.LIGHTEN)
    }

    /**
     * Dimensions are truncated to whole pixels for the layout params.
     */
    private val itemMargins = context.getDimension(R.dimen.game_round_horizontal_margin).toInt()
    private val highlightStateSize = context.getDimension(R.dimen.game_round_points_highlighted_size).toInt()
    private val normalStateSize = context.getDimension(R.dimen.game_round_points_size).toInt()

    /**
     * The state of the views. Maps to the
     * state enum that we use to apply different style
     * to different state of the round
     * */
    var state: RoundState = RoundState.NORMAL
        set(value) {
            field = value

            /**
             * So here we map the states of the
             * round to the fields that we have. This
             * means that the colors and the styles
             * of the items can change any time that the
             * state is changed
             * */

            strokePaint.color = field.strokeColor(color)
            strokeHighlightedPaint.color = field.strokeColor(color)
            paint.color = field.backgroundColor(backgroundColor)
            setTextColor(field.textColor(color))
            // The blur mask filter on the glow needs a software layer.
            setLayerType(if (field == RoundState.HIGHLIGHTED) LAYER_TYPE_SOFTWARE else LAYER_TYPE_NONE, null)

            // This casts layoutParams to MarginLayoutParams, so state may only be set once the
            // parent has given the view margin layout params, or the cast throws.
            setItemSizing(field)

            invalidate()
        }
    /**
     * Runs after the property initializers above, so the setters below can already use the paints
     * and state.
     */
    init {
        gravity = Gravity.CENTER
        isAllCaps = true
        context.theme.obtainStyledAttributes(
            attrs,
            styleable.RoundCircleView,
            0,
            0
        ).apply {
            try {
                color = getColor(styleable.RoundCircleView_color, 0)
                backgroundColor = getColor(styleable.RoundCircleView_backgroundColor, 0)
                borderWidth = getDimension(styleable.RoundCircleView_borderWidth, 0f)
            } finally {
                // TypedArrays are pooled, so this is recycled even if a read throws.
                recycle()
            }
        }
    }

    private fun setItemSizing(roundState: RoundState) {
        when (roundState) {
            RoundState.HIGHLIGHTED -> {
                // Highlighted drops the horizontal margins and grows to highlightStateSize,
                // keeping top and bottom margins; reassigning layoutParams requests a new layout.
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    val preservedTopMargin = topMargin
                    val preservedBottomMargin = bottomMargin

                    updateMarginsRelative(
                        start = 0,
                        top = preservedTopMargin,
                        end = 0,
                        bottom = preservedBottomMargin
                    )

                    width = highlightStateSize
                    height = highlightStateSize
                }

            }
            else -> {
                // Normal puts itemMargins back on both sides and returns to normalStateSize.
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    val preservedTopMargin = topMargin
                    val preservedBottomMargin = bottomMargin

                    updateMarginsRelative(
                        start = itemMargins,
                        top = preservedTopMargin,
                        end = itemMargins,
                        bottom = preservedBottomMargin
                    )

                    width = normalStateSize
                    height = normalStateSize
                }
            }
        }
    }

    /**
     * updates the paint for the border anytime
     * the border is updated
     * */
    private fun setPaintBorderWidth(width: Float) {
        strokePaint.strokeWidth = width
        strokeHighlightedPaint.strokeWidth = width
    }

    override fun onDraw(canvas: Canvas) {
        // So here we are going to try drawing the
        // shape we want using the canvas and paint that
        // we have with us. We mark the canvas so that we
        // can restore it to this state
        val count = canvas.save()

        try {

            // The fill is drawn first, then the glow, then the border, then the text, so each sits
            // on top of the one before.
            canvas.drawCircle(center.x.value.toFloat(), center.y.value.toFloat(), radius.toFloat(), paint)

            if (state == RoundState.HIGHLIGHTED) {
                // The software layer the blur mask filter needs is set by the state setter.
                canvas.drawCircle(
                    center.x.value.toFloat(), center.y.value.toFloat(),
                    radius.toFloat() - strokeHighlightedPaint.strokeWidth / 2,
                    strokeHighlightedPaint
                )
            }

            /**
             * Draw the border
             */
            canvas.drawCircle(
                center.x.value.toFloat(), center.y.value.toFloat(),
                radius.toFloat() - strokePaint.strokeWidth / 2,
                strokePaint
            )

        } finally {
            // Restores the canvas even if drawing throws.
            canvas.restoreToCount(count)
        }
        // The text is drawn last so it sits above the circle.
        super.onDraw(canvas)
    }

    /**
     * This expects a SavedState, so any other Parcelable fails the cast; setting state re-applies
     * colours and sizing.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        // Grab the saved state
        val customViewState = state as SavedState
        // Restore your view's state
        super.onRestoreInstanceState(customViewState.superState)
        // custom restoring of the state
        this.state = customViewState.state
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Create a new instance of your custom saved state
        val superState = super.onSaveInstanceState()
        val customViewState = SavedState(superState)
        // Save whatever state you like
        customViewState.state = state
        return customViewState
    }

    class SavedState : View.BaseSavedState {
        var state: RoundState = RoundState.NORMAL

        constructor(source: Parcel) : super(source) {
            // The read order must match writeToParcel, with super fields first and then the state;
            // a missing or unknown value falls back to NORMAL.
            state = source.readSerializable() as? RoundState ?: RoundState.NORMAL
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeSerializable(state)
        }

        constructor(superState: Parcelable?) : super(superState)

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> =
                object : Parcelable.Creator<SavedState> {
                    override fun createFromParcel(source: Parcel): SavedState? {
                        return SavedState(source)
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Instead of using the default onLayout
     * we are going to use the onSize changed. This
     * is because it provides us with the w/h and oldW/oh
     * parameters which we can use to determine these key
     * values anytime that the size changes. This simply
     * gets called each time the view changes. We can use this
     * simply to set the "center position" and "radius" of the
     * circle
     * */

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)

        //with this we can construct the x and y coordinates
        //that we have for the circle as well as the radius.
        //The position would be the center of the view starting from 0,0
        center = PixelPoint(PixelValue(w / 2.0), PixelValue(h / 2.0))
        // The radius uses the width only, so the circle fits when the view is square, as
        // setItemSizing makes it; for w = 40 the center is (20, 20) and the radius is 20.
        radius = (w / 2f).toDouble()
    }
}
