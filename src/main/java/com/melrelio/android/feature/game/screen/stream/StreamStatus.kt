/*
 * Closed set of stream states that the view component switches on to choose actions and visuals;
 * the plain objects inherit a toString that returns their simple class name.
 */
package com.melrelio.android.feature.game.screen.stream

import androidx.annotation.StringRes

sealed class StreamStatus {
    override fun toString(): String = this::class.java.simpleName

    object Inactive : StreamStatus()
    object Idle : StreamStatus()
    object Searching : StreamStatus()
    data class Ready(val serverAddress: String) : StreamStatus()
    object Started : StreamStatus()
    object Rendering : StreamStatus()
    data class Stopped(val reconnect: Boolean) : StreamStatus()
    data class Error(@StringRes val messageRes: Int) : StreamStatus()
    object NotFound : StreamStatus()
}
