/*
 * Screen state for a live stream: connection details, stream and placeholder states, and an
 * optional error.
 */
package com.melrelio.android.feature.game.screen.stream

import com.melrelio.domain.AppError

data class StreamViewState(
        val host: String,
        val streamName: String,
        val streamState: StreamState,
        val placeholderState: PlaceholderState,
        val error: AppError? = null
)
