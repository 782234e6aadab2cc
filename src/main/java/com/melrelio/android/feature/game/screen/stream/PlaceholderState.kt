package com.melrelio.android.feature.game.screen.stream

import android.widget.ImageView
import com.google.android.material.animation.AnimatorSetCompat
import com.melrelio.android.extensions.PlaceholderSource
import com.melrelio.android.extensions.ScreenOrientation

internal data class PlaceholderState(
    val placeholderSource: PlaceholderSource,
    val scaleType: ImageView.ScaleType
) {
    /**
     * Both values come from the same orientation, so source and scale type always match each
     * other.
     */
    constructor(screenOrientation: ScreenOrientation) : this(
        AnimatorSetCompat.placeHolderSource(screenOrientation),
        AnimatorSetCompat.placeHolderScaleType(screenOrientation)
    )
}
