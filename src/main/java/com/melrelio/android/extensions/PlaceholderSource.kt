/*
 * Pairs a landscape and a portrait entry with a drawable resource id, read through resId.
 */
package com.melrelio.android.extensions

import androidx.annotation.DrawableRes
import com.melrelio.android.R

enum class PlaceholderSource(@DrawableRes val resId: Int) {
    LANDSCAPE(R.drawable.disconnected_landscape),
    PORTRAIT(R.drawable.disconnected_portrait),
}
