/*
 * Immutable snapshot of a stream screen: host, stream name, stream and placeholder states,
 * optional error.
 */
package com.melrelio.android.screen.game.stream

import com.melrelio.android.screen.common.State
import com.melrelio.domain.AppError

data class StreamViewState(
  val host: String,
  val streamName: String,
  val streamState: StreamState,
  val placeholderState: PlaceholderState,
  val error: AppError?
): State
