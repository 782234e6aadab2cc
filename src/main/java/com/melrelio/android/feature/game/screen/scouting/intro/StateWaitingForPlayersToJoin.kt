package com.melrelio.android.feature.game.screen.scouting.intro

import com.melrelio.android.feature.game.screen.penalty.landscape.gameButton.GameButtonViewState
import com.melrelio.android.feature.game.screen.penalty.state.EntryFeeState
import com.melrelio.domain.model.game.GameStatus
import com.melrelio.domain.model.game.score.PlayerStatus
import java.time.LocalDateTime
import java.time.Duration

/**
 * The game button while players join: a joined player counts down to the start, others get the
 * free or paid join button. Null for any other status, or when the wait has no end.
 */
fun stateWaitingForPlayersToJoinState(
    gameStatus: GameStatus,
    userPlayerStatus: PlayerStatus,
    gameHidesAt: LocalDateTime?,
    waitingForPlayersToJoinDuration: Duration,
    entryFeeState: EntryFeeState,
    isInProgress: Boolean,
): GameButtonViewState? {
    if (gameStatus != GameStatus.WaitingForPlayersToJoin || gameHidesAt == null) return null
    return when {
        !userPlayerStatus.isSpectator() -> GameButtonViewState.GameCountDown.GameJoined(gameHidesAt, waitingForPlayersToJoinDuration)
        entryFeeState.hasEntryFee -> GameButtonViewState.GameCountDown.JoinPaidGame(
            gameHidesAt,
            waitingForPlayersToJoinDuration,
            isInProgress,
            entryFeeState.hasEnoughLiveCoins,
            entryFeeState.gameFee,
        )
        else -> GameButtonViewState.GameCountDown.JoinFreeGame(gameHidesAt, waitingForPlayersToJoinDuration, isInProgress)
    }
}
