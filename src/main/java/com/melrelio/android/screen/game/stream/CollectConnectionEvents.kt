/*
 * Turns the streaming library's callback listener into a coroutine channel: a listener attached to
 * the client's current stream forwards each connection event, and it is detached when the
 * collector closes.
 */
package com.melrelio.android.screen.game.stream

import com.veldano.streaming.event.R5ConnectionEvent
import com.veldano.streaming.event.R5ConnectionListener

import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.sendBlocking

internal suspend fun ProducerScope<R5ConnectionEvent>.collectConnectionEvents(client: StreamClient) {
    val listener = object : R5ConnectionListener {
        override fun onConnectionEvent(event: R5ConnectionEvent) {
            // sendBlocking holds the callback thread until the channel takes the event, so events
            // are not dropped.
            sendBlocking(event)
        }
    }
    // Without a stream there is nothing to listen to, so the flow is closed right away
    val stream = client.stream
    stream?.apply {
        this.client = listener
        setListener(listener)
    } ?: cancel()
    // Clearing both references stops the stream from calling into a closed channel.
    awaitClose {
        stream?.apply {
            this.client = null
            setListener(null)
        }
        cancel()
    }
}
