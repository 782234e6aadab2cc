/*
 * Parcelable stream settings (host, stream name and whether to start streaming) read as a game
 * screen argument.
 */
package com.melrelio.android.feature.game.screen

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StreamInput(
    val host: String,
    val streamName: String,
    val startStreaming: Boolean
): Parcelable
