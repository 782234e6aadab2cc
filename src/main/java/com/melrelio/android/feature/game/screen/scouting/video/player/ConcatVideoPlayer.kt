package com.melrelio.android.feature.game.screen.scouting.video.player

import com.google.android.exoplayer2.ui.PlayerView
import com.melrelio.domain.media.video.ConcatMediaSource
import java.io.IOException
import java.time.Duration

/**
 * Sealed error types let listeners handle each failure kind with an exhaustive when.
 */
interface ConcatVideoPlayer {
    fun view(playerView: PlayerView?)

    /**
     * Plays the first source as soon as it is ready (after its play offset) and queues the others
     * behind it; a source not ready within [prepareTimeout] is reported as a timeout.
     */
    suspend fun setMediaSources(concatMediaSources: List<ConcatMediaSource>, prepareTimeout: Duration)

    fun stop()

    interface EventListener {
        fun onPlaybackStatusChanged(index: Int, status: PlaybackStatus)
        fun onPlayerError(index: Int, errorType: PlaybackErrorType)
    }

    enum class PlaybackStatus {
        CREATED, IDLE, BUFFERING, READY, ENDED, RELEASED
    }

    /**
     * Each subtype narrows exception, so Source and ConnectionUnavailable always carry an
     * IOException and Unexpected a RuntimeException.
     */
    sealed class PlaybackErrorType {
        abstract val exception: Throwable
        data class Source(override val exception: IOException) : PlaybackErrorType()
        data class Renderer(override val exception: Exception) : PlaybackErrorType()
        data class Unexpected(override val exception: RuntimeException) : PlaybackErrorType()
        data class Remote(override val exception: Exception) : PlaybackErrorType()
        data class Timeout(override val exception: Exception) : PlaybackErrorType()
        /**
         * The default IOException lets callers report a missing connection without building an
         * exception.
         */
        data class ConnectionUnavailable(
            override val exception: IOException =
                IOException("No internet connection available")
        ) : PlaybackErrorType()
    }
}
