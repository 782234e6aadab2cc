/*
 * Turns one selected game's times into a stream of join states. A null selection emits HIDDEN
 * once. Otherwise each pass compares the current time with the game's ready and hide times, emits
 * COUNTDOWN, READY_TO_JOIN or HIDDEN, then sleeps until the next threshold.
 */
package com.melrelio.android.feature.game.screen.scouting.intro

import com.melrelio.android.feature.game.screen.scouting.intro.state.JoinGameState
import com.melrelio.android.feature.game.screen.scouting.intro.state.ScoutingGameWithCardViewState
import com.melrelio.tools.Time
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Emits the current join state, then waits until the next state change until the game is hidden.
suspend fun FlowCollector<JoinGameState>.emitReadyToJoinStates(
    selectedGame: ScoutingGameWithCardViewState?,
) {
    if (selectedGame == null) {
        emit(JoinGameState.HIDDEN)
        return
    }

    while (true) {
        val currentTime: LocalDateTime = Time.now()
        val game = selectedGame.game
        // For example, with ready at 10:00, hide at 10:30 and now 09:55, this gives COUNTDOWN and
        // a five-minute wait.
        val (status, waitTime) = when {
            currentTime >= game.gameHidesAt -> {
                JoinGameState.HIDDEN to null
            }
            currentTime >= game.gameReadyToJoinAt -> {
                JoinGameState.READY_TO_JOIN to Duration.between(currentTime, game.gameHidesAt)
            }
            else -> {
                JoinGameState.COUNTDOWN to Duration.between(currentTime, game.gameReadyToJoinAt)
            }
        }

        emit(status)
        // HIDDEN carries no wait, so after it is emitted the loop returns at once instead of
        // spinning.
        waitTime?.let { delay(it.toMillis()) }
        if (status == JoinGameState.HIDDEN) return
    }
}
