/*
 * Displays an extra-lives count as an icon followed by its number, styled by the dark extra-lives
 * widget style. The starting count comes from the extraLivesValue attribute and is 0 when that
 * attribute is absent. In the layout editor, the icon, tint and text appearance are set directly
 * from resources.
 */
package com.melrelio.android.widget.stats

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import com.melrelio.android.R
import com.melrelio.android.extensions.getColor

class ExtraLivesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : UserStatsView(context, attrs, 0) {

    init {
        // Children must be added before applyStyle, which casts their existing layout params.
        addView(icon)
        addView(valueText)
        super.applyStyle(attrs, 0, R.style.Widget_MelreLio_Dark_ExtraLivesView)
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.ExtraLivesView, 0, R.style.Widget_MelreLio_Dark_ExtraLivesView)
        value = typedArray.getInt(R.styleable.ExtraLivesView_extraLivesValue, 0)
        typedArray.recycle()

        if (isInEditMode) {
            icon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_extra_life))
            icon.imageTintList = ColorStateList.valueOf(getColor(R.attr.colorExtraLives))
            valueText.setTextAppearance(R.style.TextAppearance_MelreLio_Dark_ExtraLivesView_Label)
        }
    }
}
