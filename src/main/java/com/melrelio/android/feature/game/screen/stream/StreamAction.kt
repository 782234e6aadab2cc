/*
 * Lists the actions the stream screen can dispatch: initialising with an orientation, finding a
 * stream after a delay, playing it, stopping and rotating. Stop maps its reason to whether a
 * reconnect should follow.
 */
package com.melrelio.android.feature.game.screen.stream

import com.melrelio.android.extensions.ScreenOrientation
import com.melrelio.android.feature.game.screen.stream.player.StreamScaleMode
import com.melrelio.android.screen.common.Action

sealed class StreamAction : Action {
    data class Init(val screenOrientation: ScreenOrientation) : StreamAction()
    data class FindStream(
        val host: String,
        val streamName: String,
        val delayInMillis: Long
    ) : StreamAction()

    data class Play(
        val serverAddress: String,
        val streamName: String,
        val scaleMode: StreamScaleMode
    ) : StreamAction()

    data class Stop(val reason: Reason) : StreamAction() {

        /**
         * This is set once at construction, and the exhaustive when makes any new Reason choose
         * its reconnect behaviour. For example, Stop(PUBLISHER_STOPPED).reconnect is true, while
         * Stop(STOPPED).reconnect is false.
         */
        val reconnect: Boolean =
            when (reason) {
                Reason.RENDER_TIMEOUT,
                Reason.NON_FATAL_ERROR,
                Reason.RECONNECT_REQUESTED,
                Reason.PUBLISHER_STOPPED -> true
                Reason.FATAL_ERROR,
                Reason.STOPPED -> false
            }

        enum class Reason {
            RENDER_TIMEOUT,
            NON_FATAL_ERROR,
            FATAL_ERROR,
            RECONNECT_REQUESTED,
            PUBLISHER_STOPPED,
            STOPPED,
        }
    }

    data class ChangeScreenRotation(val orientation: ScreenOrientation) : StreamAction()
}
