/*
 * Immutable snapshot of a stream's status, scale mode and optional connection and network events.
 */
package com.melrelio.android.screen.game.stream

data class StreamState(
    val status: StreamStatus,
    val scaleMode: StreamScaleMode,
    val connectionEvent: StreamConnectionEvent?,
    val netEvent: StreamNetEvent?,
) {
    /**
     * Computed from status on each read, so it cannot disagree with it.
     */
    val isStreaming: Boolean get() = status is StreamStatus.Started
}
