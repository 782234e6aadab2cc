/*
 * Displays a live-points count with the number placed before its icon, styled by the dark
 * live-points widget style. The starting count comes from the livePointsValue attribute and is 0
 * when that attribute is absent. In the layout editor, the icon, tint and text appearance are set
 * directly from resources.
 */
package com.melrelio.android.widget.stats

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import com.melrelio.android.R
import com.melrelio.android.extensions.getColor

class LivePointsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : UserStatsView(context, attrs, 0) {

    init {
        // Adding the value text first puts it at the start of the horizontal row.
        addView(valueText)
        addView(icon)
        super.applyStyle(attrs, 0, R.style.Widget_MelreLio_Dark_LivePointsView)
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.LivePointsView, 0, R.style.Widget_MelreLio_Dark_LivePointsView)
        value = typedArray.getInt(R.styleable.LivePointsView_livePointsValue, 0)
        typedArray.recycle()

        if (isInEditMode) {
            icon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_lp))
            icon.imageTintList = ColorStateList.valueOf(getColor(R.attr.colorLivePoints))
            valueText.setTextAppearance(R.style.TextAppearance_MelreLio_Dark_LivePointsView_Label)
        }
    }
}
