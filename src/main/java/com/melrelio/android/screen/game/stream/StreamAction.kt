/*
 * Actions the stream screen dispatches, from setup through finding, creating and connecting a
 * stream to stopping it and rotating.
 */
package com.melrelio.android.screen.game.stream

import com.melrelio.android.screen.common.Action

sealed class StreamAction : Action {
    data class Init(
        val host: String,
        val streamName: String,
        val screenOrientation: ScreenOrientation,
        val startStreaming: Boolean
    ) : StreamAction()
    /**
     * delayInMillis holds how long to wait before the lookup.
     */
    data class FindStream(val host: String, val streamName: String, val delayInMillis: Long) : StreamAction()
    data class CreateStream(val serverAddress: String) : StreamAction()
    data class ConnectStream(val streamName: String, val scaleMode: StreamScaleMode) : StreamAction()
    /**
     * reconnect tells the handler whether to start over after stopping.
     */
    data class StopStream(val reconnect: Boolean) : StreamAction()
    data class ChangeScreenRotation(val orientation: ScreenOrientation) : StreamAction()
}
