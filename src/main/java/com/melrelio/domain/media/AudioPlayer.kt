/*
 * Plays a sound given as an Int with an optional repeat count, and release frees the player.
 */
package com.melrelio.domain.media

interface AudioPlayer {
    suspend fun start(sound: Int, repeatCount: Int?)
    fun release()
}
