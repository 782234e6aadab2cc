/*
 * Contract for a live stream player: play yields connection events paired with optional net
 * events, and view, scaleMode and stop act on the current stream.
 */
package com.melrelio.android.feature.game.screen.stream.player

import com.veldano.streaming.view.R5VideoView
import kotlinx.coroutines.flow.Flow

interface LiveStreamPlayer {

    fun play(
            serverAddress: String,
            accessToken: String,
            streamName: String,
            streamScaleMode: StreamScaleMode
    ): Flow<Pair<StreamConnectionEvent, StreamNetEvent?>>

    fun view(view: R5VideoView?)

    fun scaleMode(streamScaleMode: StreamScaleMode)

    fun stop()
}
