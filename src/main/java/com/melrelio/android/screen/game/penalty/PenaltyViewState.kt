/*
 * Holds the penalty game screen's immutable state and derives from it the entry fee, target and
 * elimination flags and the one game button the screen shows. The button is chosen by ordered
 * rules over game status, player status, targets, coins and extra lives, and the first rule that
 * matches decides. A private delegate caches a non-null button, so one instance keeps the same
 * button on every read. A new instance, including one made by copy, starts with an empty cache
 * because body properties are initialized again.
 */
package com.melrelio.android.screen.game.penalty

import com.google.firebase.perf.util.URLWhitelist
import com.melrelio.android.screen.common.State
import com.melrelio.android.screen.common.view.event.EventDetailViewState
import com.melrelio.android.screen.game.penalty.landscape.gameButton.GameButtonViewState
import com.melrelio.android.screen.game.penalty.landscape.gameButton.GameButtonViewStateDelegate
import com.melrelio.android.shared.RequestStatus
import com.melrelio.domain.AppError
import com.melrelio.domain.model.GameStatus.*
import com.melrelio.domain.model.PlayerStatus
import com.melrelio.domain.model.UserModel
import com.melrelio.domain.repository.TimeRepository
import java.time.Duration

/**
 * Constructor fields are the raw screen state, and the properties in the body are all derived from
 * them.
 */
data class PenaltyViewState(
    val eventViewState: EventDetailViewState,
    val showGameViewersAndPlayers: Boolean,
    val activeSubscriberCount: Int?,
    val currentGame: CurrentGameViewState,
    val playerStatus: PlayerStatus,
    val score: ScoreViewState,
    val userTarget: UserTargetViewState?,
    val finalTarget: FinalTargetViewState?,
    val userFinishedSelectingTarget: Boolean,
    val joinGameRequestStatus: RequestStatus<Unit>,
    val extraLifeRequestStatus: RequestStatus<UserModel>,
    val playerMovedTarget: Boolean,
    val error: AppError?,
    val keyboardVisible: Boolean,
    val totalCoins: Int,
    val extraLives: Int
): State {

    /**
     * A fee of zero or below counts as a free game.
     */
    val gameIsPaid: Boolean get() = joinGameFee > 0

    /**
     * The current game's own fee wins when it is non-null, and the event's entry fee is the
     * fallback.
     */
    val joinGameFee: Int get() = currentGame.joinGameFee ?: eventViewState.gameEntryFee

    val targetChosen get() = userTarget != null

    /**
     * Kept out of the constructor, so it takes no part in equals, hashCode or copy.
     */
    private val gameButtonViewStateDelegate = GameButtonViewStateDelegate()

    // Computed once for an active game and then kept in the delegate
    val gameButtonViewState: GameButtonViewState?
        get() = gameButtonViewStateDelegate.state ?: when {
            // Only an active game can fill the cache, and any other game state yields null on each
            // read.
            currentGame is CurrentGameViewState.Active -> {
                val gameStatus = (currentGame as CurrentGameViewState.Active).status

                // A null result is stored as null, so the statuses that map to null are evaluated
                // again on the next read.
                gameButtonViewStateDelegate.state = when {
                    (gameStatus == WaitingForFirstGameToStart ||
                            gameStatus == GameFailed ||
                            gameStatus == GameFinishedUsername ||
                            gameStatus == GameFinishedLeaderboards) -> null

                    // The statusEndsAt!! calls here and below require an end time for these
                    // statuses, or they throw. For example, 40 coins against a fee of 50 gives
                    // enoughCoins false. The button is disabled while a join request is in
                    // progress.
                    gameStatus == WaitingForPlayersToJoin &&
                            this.playerStatus.isSpectator && this.gameIsPaid -> {
                        GameButtonViewState.GameCountDown.JoinPaidGame(
                            endTime = (currentGame as CurrentGameViewState.Active).statusEndsAt!!,
                            duration = (currentGame as CurrentGameViewState.Active).statusDuration,
                            disabled = joinGameRequestStatus.isProgress,
                            enoughCoins = totalCoins >= this.joinGameFee,
                            gameEntryFee = joinGameFee
                        )
                    }

                    // Same join countdown for a spectator when the fee is zero or less, with no
                    // coin check.
                    gameStatus == WaitingForPlayersToJoin &&
                            this.playerStatus.isSpectator && !this.gameIsPaid -> {
                        GameButtonViewState.GameCountDown.JoinFreeGame(
                            endTime = (currentGame as CurrentGameViewState.Active).statusEndsAt!!,
                            duration = (currentGame as CurrentGameViewState.Active).statusDuration,
                            disabled = joinGameRequestStatus.isProgress
                        )
                    }

                    // A player who has already joined sees the countdown with their score instead
                    // of a join button.
                    gameStatus == WaitingForPlayersToJoin &&
                            this.playerStatus is PlayerStatus.Active -> {
                        GameButtonViewState.GameCountDown.GameJoined(
                            endTime = (currentGame as CurrentGameViewState.Active).statusEndsAt!!,
                            duration = (currentGame as CurrentGameViewState.Active).statusDuration,
                            score = score
                        )
                    }

                    // During target choosing, a sent target wins over a finished selection, which
                    // wins over the idle state, because the first match decides.
                    gameStatus == PlayersChoosingTarget &&
                            targetChosen -> {
                        GameButtonViewState.Targeting.TargetSent(
                            endTime = (currentGame as CurrentGameViewState.Active).statusEndsAt!!,
                            duration = (currentGame as CurrentGameViewState.Active).statusDuration,
                            score = score
                        )
                    }

                    gameStatus == PlayersChoosingTarget &&
                            userFinishedSelectingTarget -> {
                        GameButtonViewState.Targeting.TargetReadyToSend(
                            endTime = (currentGame as CurrentGameViewState.Active).statusEndsAt!!,
                            duration = (currentGame as CurrentGameViewState.Active).statusDuration,
                            score = score,
                            updateTarget = userTarget != null && finalTarget == null
                        )
                    }

                    gameStatus == PlayersChoosingTarget &&
                            this.playerStatus is PlayerStatus.Active -> {

                        GameButtonViewState.Targeting.TargetIdle(
                            endTime = (currentGame as CurrentGameViewState.Active).statusEndsAt!!,
                            duration = (currentGame as CurrentGameViewState.Active).statusDuration,
                            score = score
                        )
                    }

                    (gameStatus == DisplayingPlayerNames && this.playerStatus is PlayerStatus.Active
                            && finalTarget == null) -> {

                        // No status end time is used here, so the end time is the current time and
                        // the duration is zero.
                        GameButtonViewState.Targeting.TargetIdle(
                            endTime = URLWhitelist.toLocalDateTime(TimeRepository.timeRepository.currentTimeInMillis()),
                            duration = Duration.ZERO,
                            score = score
                        )
                    }

                    // Catches every active player in the remaining statuses, so the extra life
                    // rule below can only match a player who is not active.
                    this.playerStatus is PlayerStatus.Active -> {

                        GameButtonViewState.InGameIdle(score)
                    }

                    // For example, a player eliminated in round 2 while the game is in round 2,
                    // with round 2 in the allowed range, one extra life left and none used that
                    // round, gets an extra life button. An elimination in round 1 while the game
                    // is in round 2 does not match.
                    this.currentGame is CurrentGameViewState.Active &&
                            GameButtonViewState.ExtraLife.EXTRA_LIVE_ROUND_RANGE.contains((this.currentGame as CurrentGameViewState.Active).roundNumber.value) &&
                            (this.playerStatus is PlayerStatus.Eliminated) &&
                            (this.playerStatus as PlayerStatus.Eliminated).round == (this.currentGame as CurrentGameViewState.Active).roundNumber &&
                            this.extraLives != 0 &&
                            (this.playerStatus as PlayerStatus.Eliminated).usedExtraLifeInRound == null -> {
                        // The timed extra life button appears only while result stats are shown,
                        // and the untimed one appears otherwise.
                        if ((currentGame as CurrentGameViewState.Active).status == DisplayingResultStats) {
                            GameButtonViewState.ExtraLife.ExtraLifeCountDown(
                                endTime = (currentGame as CurrentGameViewState.Active).statusEndsAt!!,
                                duration = (currentGame as CurrentGameViewState.Active).statusDuration,
                                score = score,
                                disabled = extraLifeRequestStatus.isProgress
                            )
                        } else {
                            GameButtonViewState.ExtraLife.ExtraLifeFull(
                                score = score,
                                disabled = extraLifeRequestStatus.isProgress
                            )
                        }
                    }

                    // Spectators count down to the end of the whole game, not to the end of the
                    // current status.
                    this.playerStatus.isSpectator -> {
                        GameButtonViewState.WaitingForNextGame(
                            (currentGame as CurrentGameViewState.Active).gameEndsAt,
                            (currentGame as CurrentGameViewState.Active).gameDuration
                        )
                    }

                    else -> null
                }
                // Returns the value just stored, which may be null.
                gameButtonViewStateDelegate.state
            }

            else -> null
        }

    /**
     * True only when the game is active and the player was eliminated in the game's current round.
     */
    val playerEliminatedInCurrentRound: Boolean
        get() {
            return if (currentGame is CurrentGameViewState.Active) {
                if (playerStatus is PlayerStatus.Eliminated) {
                    playerStatus.round == currentGame.roundNumber
                } else {
                    false
                }
            } else {
                false
            }
        }
}
