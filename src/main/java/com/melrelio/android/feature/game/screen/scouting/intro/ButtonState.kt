/*
 * Chooses which game button to show from the entry fee state, the join request status and the game
 * info triple. It returns the ready-to-join state paired with the chosen button.
 */
package com.melrelio.android.feature.game.screen.scouting.intro

import com.melrelio.android.feature.game.screen.penalty.landscape.gameButton.GameButtonViewState
import com.melrelio.android.feature.game.screen.penalty.state.EntryFeeState
import com.melrelio.android.feature.game.screen.scouting.intro.state.JoinGameState
import com.melrelio.android.feature.game.screen.scouting.intro.state.ScoutingGameWithCardViewState
import com.melrelio.android.shared.RequestStatus
import com.melrelio.domain.model.game.GameStatus
import com.melrelio.domain.model.game.score.PlayerStatus

fun Pair<EntryFeeState, RequestStatus<Unit>>.buttonState(
    gameInfo: Triple<ScoutingGameWithCardViewState?, PlayerStatus, JoinGameState>
): Pair<JoinGameState, GameButtonViewState?> {
    val (entryFeeState, joinGameState) = this
    val (gameState, userPlayerStatus, stateAfterReadyToJoin) = gameInfo
    // With no game there is nothing to count down to, so the button is Hidden, but the
    // ready-to-join state is still returned.
    gameState ?: return stateAfterReadyToJoin to GameButtonViewState.Hidden
    val gameHidesAt = gameState.game.gameHidesAt
    val waitingForPlayersToJoinDuration = gameState.game.waitingForPlayersToJoinDuration
    
    // First case is a spectator facing a fee they cannot cover, who gets the paid-join countdown.
    // hasEnoughLiveCoins is always false when passed here.
    val result:GameButtonViewState? = if (userPlayerStatus.isSpectator() && entryFeeState.hasEntryFee && !entryFeeState.hasEnoughLiveCoins) GameButtonViewState.GameCountDown.JoinPaidGame(
            gameHidesAt,
            waitingForPlayersToJoinDuration,
            joinGameState.isProgress(),
            entryFeeState.hasEnoughLiveCoins,
            entryFeeState.gameFee,
        )
   else if (stateAfterReadyToJoin !== JoinGameState.READY_TO_JOIN && !joinGameState.isProgressOrSuccess) {
        // Second case applies when the game is not ready to join and no request is in progress or
        // succeeded. HIDDEN hides the button; any other state waits for the next game.
        if (stateAfterReadyToJoin === JoinGameState.HIDDEN) GameButtonViewState.Hidden else GameButtonViewState.WaitingForNextGame(
            gameHidesAt,
            waitingForPlayersToJoinDuration
        )
    } else {
        // Otherwise the waiting-for-players button is built with the status fixed to
        // WaitingForPlayersToJoin. For example, READY_TO_JOIN with an idle request skips the
        // second case and lands here. A null result from the whole if-chain becomes Hidden through
        // the elvis below.
        stateWaitingForPlayersToJoinState(
            gameStatus = GameStatus.WaitingForPlayersToJoin,
            userPlayerStatus = userPlayerStatus,
            gameHidesAt = gameHidesAt,
            waitingForPlayersToJoinDuration = waitingForPlayersToJoinDuration,
            entryFeeState = entryFeeState,
            isInProgress = joinGameState.isProgress(),
        )
    }  ?: GameButtonViewState.Hidden
    return stateAfterReadyToJoin to result
}
