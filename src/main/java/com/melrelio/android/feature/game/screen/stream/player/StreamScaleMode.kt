/*
 * Video scale modes; value is the integer passed to the SDK.
 */
package com.melrelio.android.feature.game.screen.stream.player

enum class StreamScaleMode(val value: Int) {
    SCALE_TO_FILL(0),
    SCALE_TO_FIT(1),
}
