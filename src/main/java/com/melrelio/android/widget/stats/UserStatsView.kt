/*
 * Base for a horizontal, vertically centered row holding an icon and a numeric label. Subclasses
 * add both children in their chosen order, then call applyStyle. applyStyle reads the shared
 * UserStatsView attributes for icon size, image, tint, value margins, font padding and text
 * appearance. Setting value mirrors the integer into the label as text.
 */
package com.melrelio.android.widget.stats

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.CallSuper
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.textview.MaterialTextView
import com.melrelio.android.R

abstract class UserStatsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * FIT_XY stretches the image to the styled icon width and height at runtime. The editor
     * preview uses FIT_CENTER instead.
     */
    val icon = AppCompatImageView(context).apply {
        scaleType = if (isInEditMode) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.FIT_XY
    }

    val valueText = MaterialTextView(context, null).apply {
        if (isInEditMode) text = "25"
    }

    var value = 0
        set(value) {
            field = value
            // For example, a value of 25 shows the text "25".
            valueText.text = value.toString()
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Requires icon and valueText to be children already. Their layout params exist only after
     * addView, and the casts below fail without them.
     */
    @CallSuper
    open fun applyStyle(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserStatsView, defStyleAttr, defStyleRes)
        icon.layoutParams = (icon.layoutParams as LayoutParams).apply {
            // A -1 default marks an absent attribute, so a missing width or height keeps the size
            // from addView. For example, a 24dp width at density 2 gives 48f and then 48.
            val width = typedArray.getDimension(R.styleable.UserStatsView_statsIconWidth, -1f).toInt()
            if (width != -1) {
                this.width = width
            }
            val height = typedArray.getDimension(R.styleable.UserStatsView_statsIconHeight, -1f).toInt()
            if (height != -1) {
                this.height = height
            }
        }
        icon.apply {
            // A missing icon resource or tint leaves the current image and tint unchanged.
            val src = typedArray.getResourceId(R.styleable.UserStatsView_statsIcon, -1)
            if (src != -1) {
                setImageResource(src)
            }
            val iconTint = typedArray.getColor(R.styleable.UserStatsView_statsIconTint, -1)
            if (iconTint != -1) {
                imageTintList = ColorStateList.valueOf(iconTint)
            }
        }
        valueText.layoutParams = (valueText.layoutParams as MarginLayoutParams).apply {
            // The margins default to 0, so an absent attribute resets any earlier margin.
            marginStart = typedArray.getDimension(R.styleable.UserStatsView_statsValueMarginStart, 0f).toInt()
            marginEnd = typedArray.getDimension(R.styleable.UserStatsView_statsValueMarginEnd, 0f).toInt()
        }
        valueText.apply {
            // Font padding stays on unless the style turns it off.
            setIncludeFontPadding(typedArray.getBoolean(R.styleable.UserStatsView_android_includeFontPadding, true))
            val textAppearance = typedArray.getResourceId(R.styleable.UserStatsView_statsTextAppearance, -1)
            if (textAppearance != -1) {
                setTextAppearance(textAppearance)
            }
        }
        typedArray.recycle()
    }
}
