/*
 * Fill or fit scaling of the video, with values 0 and 1.
 */
package com.melrelio.android.screen.game.stream

enum class StreamScaleMode(val value: Int) {
    SCALE_TO_FILL(0), SCALE_TO_FIT(1)
}
