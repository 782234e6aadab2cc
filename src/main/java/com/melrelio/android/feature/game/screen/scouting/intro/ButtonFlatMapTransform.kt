/*
 * Turns one selected game view state into a stream of button inputs. It combines the holder's
 * player status flow for that game with its ready-to-join flow, then forwards each combined pair
 * to the collector, tagged with the same game state.
 */
package com.melrelio.android.feature.game.screen.scouting.intro

import com.melrelio.android.feature.game.screen.scouting.intro.state.JoinGameState
import com.melrelio.android.feature.game.screen.scouting.intro.state.ScoutingGameWithCardViewState
import com.melrelio.domain.model.game.score.PlayerStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll

class ButtonFlatMapTransform(private val holder: ScoutingIntroStateHolder){

    suspend operator fun invoke(
        collector: FlowCollector<Triple<ScoutingGameWithCardViewState?, PlayerStatus, JoinGameState>>,
        value: ScoutingGameWithCardViewState?
    ) {
        // A null game state gives a null id, and that null is still handed to playerStatusFlow.
        val gameId = value?.game?.gameId

        val playerStatusFlow = holder.playerStatusFlow(gameId)
        // distinctUntilChanged drops repeated ready-to-join values, so combine re-emits only on a
        // real join-state change or a player status update.
        val readyToJoinFlow = holder.readyToJoinFlow(value).distinctUntilChanged()
        // emitAll keeps collecting until the combined flow finishes or is cancelled, so invoke
        // suspends that long.
        return collector.emitAll(
            combine(
                playerStatusFlow,
                readyToJoinFlow
            ) { playerStatus, readyToJoin -> Triple(value, playerStatus, readyToJoin) }
        )
    }

}
