/*
 * A text view whose text color blends from a start color to an end color as progress moves from 0
 * to 1. All three values are read from XML attributes in init.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.melrelio.android.feature.game.R.styleable
import com.melrelio.android.game.R

class TitleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatTextView(context, attrs, android.R.attr.textViewStyle) {

    private val colorEvaluator: ArgbEvaluator = ArgbEvaluator()

    var startColor: Int = 0
    private val endColor: Int

    /**
     * The setter interpolates each ARGB channel. 0 gives startColor, 1 gives endColor, and 0.5
     * lies halfway. Changing startColor alone does not recolor until progress is set again.
     */
    var progress: Float = 0f
        set(value) {
            field = value

            setTextColor(colorEvaluator.evaluate(progress, startColor, endColor) as Int)
        }

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            styleable.TitleTextView,
            android.R.attr.textViewStyle,
            0,
        )

        startColor = typedArray.getColor(
            styleable.TitleTextView_startColor,
            if (isInEditMode) {
                // In layout preview, literal colors replace the color resources.
                Color.parseColor("#FF005A")
            } else {
                ContextCompat.getColor(context, R.color.game_end_color_start)
            },
        )

        endColor = typedArray.getColor(
            styleable.TitleTextView_endColor,
            if (isInEditMode) {
                Color.parseColor("#00C8FF")
            } else {
                ContextCompat.getColor(context, R.color.game_end_color_end)
            },
        )

        // Assigned after both colors so that the setter uses the loaded values; earlier, endColor
        // would still be 0.
        progress = typedArray.getFloat(styleable.TitleTextView_progress, 0f)

        // Attributes are read before recycling; the array must not be used afterwards.
        typedArray.recycle()
    }
}
