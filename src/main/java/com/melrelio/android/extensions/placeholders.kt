package com.melrelio.android.extensions

import android.widget.ImageView

fun ScreenOrientation.placeHolderSource(): PlaceholderSource = when (this) {
    ScreenOrientation.LANDSCAPE -> PlaceholderSource.LANDSCAPE
    ScreenOrientation.PORTRAIT -> PlaceholderSource.PORTRAIT
}

/**
 * The landscape placeholder fills the screen; the portrait one fits its area.
 */
fun ScreenOrientation.placeHolderScaleType(): ImageView.ScaleType = when (this) {
    ScreenOrientation.LANDSCAPE -> ImageView.ScaleType.CENTER_CROP
    ScreenOrientation.PORTRAIT -> ImageView.ScaleType.FIT_CENTER
}
