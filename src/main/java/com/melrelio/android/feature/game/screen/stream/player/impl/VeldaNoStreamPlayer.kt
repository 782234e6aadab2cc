/*
 * Plays a live RTSP stream through the R5 SDK and reports its events as a cold flow. play() builds
 * the configuration from application properties and the remotely configured buffer, creates the
 * stream and records it as current at once. Collecting the returned flow installs the listener,
 * starts playback and attaches the stream to the view. The current stream and view are shared
 * state: view() and scaleMode() apply to whichever stream is current, and stop() or closing the
 * flow detach and release it.
 */
package com.melrelio.android.feature.game.screen.stream.player.impl

import com.melrelio.android.feature.game.screen.stream.player.LiveStreamPlayer
import com.melrelio.android.feature.game.screen.stream.player.StreamConnectionEvent
import com.melrelio.android.feature.game.screen.stream.player.StreamNetEvent
import com.melrelio.android.feature.game.screen.stream.player.StreamScaleMode
import com.melrelio.domain.ApplicationProperties
import com.melrelio.tools.RemoteConfig
import com.veldano.streaming.R5Connection
import com.veldano.streaming.R5Stream
import com.veldano.streaming.R5StreamProtocol
import com.veldano.streaming.config.R5Configuration
import com.veldano.streaming.event.R5ConnectionListener
import com.veldano.streaming.media.R5AudioController
import com.veldano.streaming.view.R5VideoView
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.sendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class VeldaNoStreamPlayer(
        private val properties: ApplicationProperties,
        private val remoteConfig: RemoteConfig,
) : LiveStreamPlayer {
    /**
     * Surface the stream draws on; it may be set before or after play().
     */
    private var view: R5VideoView? = null
    /**
     * Stream from the latest play(); it is set before its flow is collected and cleared by stop()
     * or by closing that same flow.
     */
    private var r5Stream: R5Stream? = null

    override fun play(
            serverAddress: String,
            accessToken: String,
            streamName: String,
            streamScaleMode: StreamScaleMode
    ): Flow<Pair<StreamConnectionEvent, StreamNetEvent?>> {
        val protocol = R5StreamProtocol.RTSP
        val port = properties.r5Properties.r5rtspPort
        val context = properties.r5Properties.r5context
        // The buffer time comes from remote config and is converted to the Float the SDK
        // configuration takes.
        val bufferTime = remoteConfig.streamBuffer.toFloat()

        val config = R5Configuration(protocol, serverAddress, port, context, bufferTime)
        config.licenseKey = properties.r5Properties.r5licence
        config.setParameters("username=username;password=password;token=${accessToken};")

        val connection = R5Connection(config)
        val stream = R5Stream(connection)

        stream.audioController = R5AudioController().apply { sampleRate = 44100 }
        // Stored before collection so stop(), scaleMode() and view() can reach this stream as soon
        // as play() returns.
        r5Stream = stream

        return callbackFlow {
            // Playback starts once the flow is collected, after the listener is set, so events
            // raised inside play() (a refused licence) are delivered too.
            val client = R5ConnectionListener { event ->

                /**
                 * Конвертируем [com.veldano.streaming.event.R5ConnectionEvent] -> [StreamConnectionEvent]
                 */
                val streamConnectionEvent = StreamConnectionEvent.values().first { it.name == event.name }

                /**
                 * Конвертируем [com.veldano.streaming.event.R5ConnectionEvent.message] -> [StreamNetEvent]
                 */
                val streamNetEvent = StreamNetEvent.values().firstOrNull { it.message == event.message }

                // sendBlocking holds the SDK callback until the channel accepts the pair; the name
                // lookup above uses first, which throws when an SDK event name has no constant.
                sendBlocking(Pair(streamConnectionEvent, streamNetEvent))
            }
            stream.client = client
            stream.setListener(client)
            stream.play(streamName)
            // The initial scale is applied after play starts; later changes go through
            // scaleMode().
            stream.setScaleMode(streamScaleMode.value)

            // Attaches to the view set right now; a view set later gets the stream through view().
            view?.attachStream(stream)
            awaitClose {
                // If a later play() or stop() has replaced or cleared the current stream, the
                // field and view are left to the newer state.
                if (r5Stream === stream) {
                    view?.attachStream(null)
                    r5Stream = null
                }
                // This stream is stopped and unhooked on every close, even when it is no longer
                // current.
                stream.stop()
                stream.removeListener()
            }
        }
    }

    override fun view(view: R5VideoView?) {
        // A null view first detaches the stream from the previous view before that view is
        // forgotten.
        if (view == null) {
            this.view?.attachStream(null)
        }
        this.view = view
        // A new view picks up the current stream immediately; with no stream it is only stored.
        r5Stream?.let {
            view?.attachStream(r5Stream)
        }
    }

    override fun scaleMode(streamScaleMode: StreamScaleMode) {
        // Does nothing when no stream is current.
        r5Stream?.let {
            r5Stream?.setScaleMode(streamScaleMode.value)
        }
    }

    override fun stop() {
        // Releases the current stream without cancelling a collecting flow; when that flow closes,
        // it stops this stream again but leaves the field alone.
        r5Stream?.let {
            view?.attachStream(null)
            r5Stream?.stop()
            r5Stream?.removeListener()
            r5Stream = null
        }
    }
}
