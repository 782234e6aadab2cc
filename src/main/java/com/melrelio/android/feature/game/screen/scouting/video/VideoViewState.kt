/*
 * Immutable snapshot rendered by VideoViewComponent; its defaults describe a player that plays
 * when ready from window 0 at position 0, with no error, no playlist, and empty status and error
 * maps keyed by index.
 */
package com.melrelio.android.feature.game.screen.scouting.video

import com.melrelio.android.feature.game.screen.scouting.video.player.ConcatVideoPlayer
import com.melrelio.domain.AppError
import com.melrelio.domain.media.video.ConcatMediaSource

data class VideoViewState(
    val playWhenReady: Boolean = true,
    val currentWindowIndex: Int = 0,
    val playbackPosition: Long = 0L,
    val error: AppError? = null,
    val currentPlaylist: List<ConcatMediaSource>? = null,
    val playbackStatus: Map<Int, ConcatVideoPlayer.PlaybackStatus> = mapOf(),
    val playbackErrorType: Map<Int, ConcatVideoPlayer.PlaybackErrorType> = mapOf(),
)
