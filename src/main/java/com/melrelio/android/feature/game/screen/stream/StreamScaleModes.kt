package com.melrelio.android.feature.game.screen.stream

import com.melrelio.android.extensions.ScreenOrientation
import com.melrelio.android.feature.game.screen.stream.player.StreamScaleMode

/**
 * In landscape the video fills the screen, in portrait it fits its area, as the placeholder does.
 */
fun ScreenOrientation.streamScaleMode(): StreamScaleMode = when (this) {
    ScreenOrientation.LANDSCAPE -> StreamScaleMode.SCALE_TO_FILL
    ScreenOrientation.PORTRAIT -> StreamScaleMode.SCALE_TO_FIT
}
