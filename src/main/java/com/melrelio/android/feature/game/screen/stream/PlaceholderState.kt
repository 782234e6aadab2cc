/*
 * Holds which placeholder image to show and how to scale it. The secondary constructor derives
 * both values from the screen orientation.
 */
package com.melrelio.android.feature.game.screen.stream

import android.widget.ImageView
import com.melrelio.android.extensions.PlaceholderSource
import com.melrelio.android.extensions.ScreenOrientation
import com.melrelio.android.extensions.placeHolderScaleType
import com.melrelio.android.extensions.placeHolderSource

data class PlaceholderState(
    val placeholderSource: PlaceholderSource,
    val scaleType: ImageView.ScaleType
) {
    /**
     * Both values come from orientation extensions, so the source and scale type always match the
     * given orientation.
     */
    constructor(screenOrientation: ScreenOrientation) : this(
        screenOrientation.placeHolderSource(),
        screenOrientation.placeHolderScaleType()
    )
}
