/*
 * Describes each state a single stream can be in. StreamViewComponent maps every state to the next
 * action it sends and to what the screen shows.
 */
package com.melrelio.android.screen.game.stream

import androidx.annotation.StringRes
import com.veldano.streaming.R5Stream

sealed class StreamStatus {

    object Inactive: StreamStatus() {
        /**
         * Objects get no generated toString, so each one returns its simple class name. This keeps
         * logged states readable, like the output of the data classes.
         */
        override fun toString(): String {
            return this::class.java.simpleName
        }
    }

    object Idle: StreamStatus() {
        override fun toString(): String {
            return this::class.java.simpleName
        }
    }

    object Searching: StreamStatus() {
        override fun toString(): String {
            return this::class.java.simpleName
        }
    }

    /**
     * Holds the server address that the view passes on in CreateStream.
     */
    data class Ready(val serverAddress: String): StreamStatus()

    data class Created(val stream: R5Stream): StreamStatus()

    object Started: StreamStatus() {
        override fun toString(): String {
            return this::class.java.simpleName
        }
    }

    /**
     * The reconnect flag decides whether the view asks to find the stream again.
     */
    data class Stopped(val reconnect: Boolean): StreamStatus()

    data class Error(@StringRes val messageRes: Int): StreamStatus()

    object NotFound: StreamStatus() {
        override fun toString(): String {
            return this::class.java.simpleName
        }
    }
}
