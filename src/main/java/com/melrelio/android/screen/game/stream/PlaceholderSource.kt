/*
 * Maps each orientation variant to the drawable shown while disconnected.
 */
package com.melrelio.android.screen.game.stream

import androidx.annotation.DrawableRes

import com.melrelio.android.R

enum class PlaceholderSource(@DrawableRes val resId: Int) {
    LANDSCAPE(R.drawable.disconnected_landscape),
    PORTRAIT(R.drawable.disconnected_portrait)
}
