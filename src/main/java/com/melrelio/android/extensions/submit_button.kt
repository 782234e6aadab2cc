package com.melrelio.android.extensions

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.util.WeakHashMap

/**
 * The icons the buttons had before their progress, to give back afterwards.
 */
private val defaultIcons = WeakHashMap<FloatingActionButton, Drawable?>()

/**
 * A spinner in the icon's colour replaces the icon, and the button takes no clicks.
 */
fun FloatingActionButton.showProgress() {
    if (!defaultIcons.containsKey(this)) defaultIcons[this] = drawable
    setImageDrawable(CircularProgressDrawable(context).apply {
        setColorSchemeColors(imageTintList?.defaultColor ?: Color.WHITE)
        start()
    })
    isClickable = false
}

/**
 * The icon comes back and the button stays without clicks, its job being done.
 */
fun FloatingActionButton.showSuccess() {
    restoreIcon()
    isClickable = false
}

/**
 * The icon comes back and the button takes clicks again.
 */
fun FloatingActionButton.showDefault() {
    restoreIcon()
    isClickable = true
}

private fun FloatingActionButton.restoreIcon() {
    if (defaultIcons.containsKey(this)) setImageDrawable(defaultIcons.remove(this))
}
