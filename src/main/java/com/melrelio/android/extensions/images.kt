package com.melrelio.android.extensions

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

/**
 * Loads the image at url into this view; extraConfig can adjust the request first.
 */
fun ImageView.load(url: String?, extraConfig: RequestBuilder<*>.() -> Unit = {}) {
    Glide.with(this).load(url).also { it.extraConfig() }.into(this)
}

fun ImageView.load(@DrawableRes drawableRes: Int, extraConfig: RequestBuilder<*>.() -> Unit = {}) {
    Glide.with(this).load(drawableRes).also { it.extraConfig() }.into(this)
}

/**
 * Loads the image at url cropped to a circle.
 */
fun ImageView.loadCircle(url: String?, extraConfig: RequestBuilder<*>.() -> Unit = {}) {
    Glide.with(this).load(url).circleCrop().also { it.extraConfig() }.into(this)
}

/**
 * Loads the same image into both views.
 */
fun RequestBuilder<Drawable>.into(first: ImageView, second: ImageView) {
    clone().into(first)
    into(second)
}
