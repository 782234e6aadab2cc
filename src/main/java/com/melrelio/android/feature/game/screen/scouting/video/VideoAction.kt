/*
 * Defines the closed set of video actions sent to an action consumer: a playback status change or
 * playback error for an index, loading a playlist by venue code and event id, and commands to stop
 * the player, consume an error or release everything.
 */
package com.melrelio.android.feature.game.screen.scouting.video

import com.melrelio.android.feature.game.screen.scouting.video.player.ConcatVideoPlayer
import com.melrelio.android.screen.common.Action

sealed class VideoAction : Action {

    data class ChangeVideoStatus(val index: Int, val playbackStatus: ConcatVideoPlayer.PlaybackStatus) : VideoAction()

    data class VideoError(
            val index: Int,
            val playbackErrorType: ConcatVideoPlayer.PlaybackErrorType
    ) : VideoAction()

    data class SetPlaylist(val venueCode: String, val eventId: Long) : VideoAction()

    object StopPlayer : VideoAction()

    object ConsumeError : VideoAction()

    object ReleaseAll : VideoAction()
}
