/*
 * Pairs a placeholder image with the ImageView scale type used to draw it.
 */
package com.melrelio.android.screen.game.stream

import android.widget.ImageView

data class PlaceholderState(
    val placeholderSource: PlaceholderSource,
    val scaleType: ImageView.ScaleType
)
