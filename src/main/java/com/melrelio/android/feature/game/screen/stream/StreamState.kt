/*
 * Snapshot of the stream screen: its status, its scale mode and optional connection and network
 * events that default to null.
 */
package com.melrelio.android.feature.game.screen.stream

import com.melrelio.android.feature.game.screen.stream.player.StreamConnectionEvent
import com.melrelio.android.feature.game.screen.stream.player.StreamNetEvent
import com.melrelio.android.feature.game.screen.stream.player.StreamScaleMode

data class StreamState(
    val status: StreamStatus,
    val scaleMode: StreamScaleMode,
    val connectionEvent: StreamConnectionEvent? = null,
    val netEvent: StreamNetEvent? = null
) {
    /**
     * Both flags are computed at construction, so copy() with a new status produces matching
     * flags.
     */
    val isStarted: Boolean = status is StreamStatus.Started
    val isRendering: Boolean = status is StreamStatus.Rendering
}
