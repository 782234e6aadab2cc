/*
 * Copies the given finished flag into the holder's current penalty state and offers it, leaving
 * other fields unchanged.
 */
package com.melrelio.android.screen.game.penalty

class UserFinishedHandler(private val holder: PenaltyStateHolder) {

    suspend operator fun invoke(userFinishedSelectingTarget: Boolean) {
        val channel = holder._state
        channel.offer(channel.value.copy(userFinishedSelectingTarget = userFinishedSelectingTarget))
    }
}
