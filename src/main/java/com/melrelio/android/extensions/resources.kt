package com.melrelio.android.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.material.color.MaterialColors

@ColorInt
fun Context.getColorInt(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

fun Context.tintRes(@ColorRes colorRes: Int): ColorStateList? = ContextCompat.getColorStateList(this, colorRes)

fun Context.getDimension(@DimenRes dimenRes: Int): Float = resources.getDimension(dimenRes)

/**
 * The colour that the theme of this view gives the attribute.
 */
@ColorInt
fun View.getColor(@AttrRes colorAttr: Int): Int = MaterialColors.getColor(this, colorAttr)

/**
 * A copy of the drawable, tinted and sized to a square of the given dimension, as text spans need.
 */
fun Context.drawable(@DrawableRes drawableRes: Int, @ColorRes tint: Int, @DimenRes size: Int): Drawable =
    ContextCompat.getDrawable(this, drawableRes)!!.mutate().apply {
        setTint(getColorInt(tint))
        val sizePx = resources.getDimensionPixelSize(size)
        setBounds(0, 0, sizePx, sizePx)
    }
