/*
 * Holds the immutable state of the penalty game screen and derives from it which game button to
 * show. The button is computed once, when the instance is built, by a chain of checks in which the
 * first one that yields a value wins: a non-active game or a closing status hides it, then come
 * the waiting-for-players helper, target selection, the player-names display, in-game idle for
 * active players, the extra-life offer, and finally the spectator strategy. Because this is a data
 * class, each copy() runs the whole chain again.
 */
package com.melrelio.android.feature.game.screen.penalty.viewState

import com.melrelio.android.feature.game.screen.EventInput
import com.melrelio.android.feature.game.screen.penalty.PenaltyStrategies
import com.melrelio.android.feature.game.screen.penalty.landscape.abilities.state.GameAbilitiesViewMode
import com.melrelio.android.feature.game.screen.penalty.landscape.abilities.state.GameAbilitiesViewState
import com.melrelio.android.feature.game.screen.penalty.landscape.gameButton.GameButtonViewState
import com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd.GameEndViewState
import com.melrelio.android.feature.game.screen.penalty.landscape.headerStats.GameStatsState
import com.melrelio.android.feature.game.screen.penalty.landscape.headerStats.UserStatsState
import com.melrelio.android.feature.game.screen.penalty.state.CurrentGameViewState
import com.melrelio.android.feature.game.screen.penalty.state.EntryFeeState
import com.melrelio.android.feature.game.screen.penalty.state.FinalTargetViewState
import com.melrelio.android.feature.game.screen.penalty.state.ScoreViewState
import com.melrelio.android.feature.game.screen.penalty.state.UserTargetViewState
import com.melrelio.android.feature.game.screen.scouting.intro.stateWaitingForPlayersToJoinState
import com.melrelio.android.shared.RequestStatus
import com.melrelio.domain.AppError
import com.melrelio.domain.model.UserModel
import com.melrelio.domain.model.game.GameStatus
import com.melrelio.domain.model.game.score.PlayerStatus
import com.melrelio.tools.Time
import java.time.Duration

data class PenaltyViewState(
    val eventInput: EventInput,
    val strategies: PenaltyStrategies,
    val currentGame: CurrentGameViewState,
    val playerStatus: PlayerStatus,
    val score: ScoreViewState = ScoreViewState(),
    val userTarget: UserTargetViewState? = null,
    val finalTarget: FinalTargetViewState? = null,
    val userFinishedSelectingTarget: Boolean = false,
    val joinGameRequestStatus: RequestStatus<Unit> = RequestStatus.None,
    val extraLifeRequestStatus: RequestStatus<UserModel> = RequestStatus.None,
    val playerMovedTarget: Boolean = false,
    val error: AppError? = null,
    val keyboardVisible: Boolean = false,
    val userStats: UserStatsState = UserStatsState.Loading,
    val gameStats: GameStatsState = GameStatsState.Loading,
    val gameEndState: GameEndViewState = GameEndViewState.Disabled,
    val isExtraLifeEnabled: Boolean = false,
    val abilitiesState: GameAbilitiesViewState = GameAbilitiesViewState(
        mode = GameAbilitiesViewMode.INVISIBLE,
        abilities = emptyMap(),
        isActivating = emptySet()
    ),
) {

    /**
     * Lazy, so the fee state is only built when first read, which at the latest happens in the
     * waiting-for-players check below. The game's own join fee takes precedence, and the event's
     * entry fee is used only when the game has none.
     */
    val entryFeeState by lazy {
        EntryFeeState(
            gameFee = currentGame.joinGameFee ?: eventInput.eventEntryFee,
            userTotalCoins = userStats.totalCoins
        )
    }

    /**
     * Order matters: each check returns early, so moving a branch changes which button wins
     * whenever several conditions hold at once.
     */
    val gameButtonViewState: GameButtonViewState = run {
        // Any game state other than Active hides the button before any status is examined.
        val active = currentGame as? CurrentGameViewState.Active ?: return@run GameButtonViewState.Hidden
        val status = active.status

        // Game statuses in which the button is always hidden
        when (status) {
            GameStatus.WaitingForFirstGameToStart,
            GameStatus.GameFailed,
            GameStatus.GameFinishedUsername,
            GameStatus.GameFinishedLeaderboards,
            -> return@run GameButtonViewState.Hidden

            else -> {}
        }

        // The waiting-for-players helper gets first say, and a non-null result ends the chain. Its
        // end time is passed through the strategy only when the status has an end time; otherwise
        // null is passed.
        stateWaitingForPlayersToJoinState(
            active.status,
            playerStatus,
            active.statusEndsAt?.let { strategies.gameButtonDelegateStrategy.waitingForPlayersEndsAt(it) },
            active.statusDuration,
            entryFeeState,
            joinGameRequestStatus.isProgress()
        )?.let { return@run it }

        if (active.status == GameStatus.PlayersChoosingTarget) {
            // Priority here is a sent target, then a finished selection, then idle for active
            // players. Each of these branches requires statusEndsAt to be set during this status,
            // since a null value throws at the !! operator.
            when {
                userTarget != null -> GameButtonViewState.Targeting.TargetSent(
                    endsAt = active.statusEndsAt!!,
                    initialDuration = active.statusDuration,
                    scoreViewState = score
                )

                userFinishedSelectingTarget -> GameButtonViewState.Targeting.TargetReadyToSend(
                    endsAt = active.statusEndsAt!!,
                    initialDuration = active.statusDuration,
                    scoreViewState = score,
                    inProgress = userTarget != null && finalTarget == null
                )

                playerStatus is PlayerStatus.Active -> GameButtonViewState.Targeting.TargetIdle(
                    endsAt = active.statusEndsAt!!,
                    initialDuration = active.statusDuration,
                    scoreViewState = score
                )

                else -> null
            }?.let { return@run it }
        }

        // While names are displayed, an active player without a final target sees an idle
        // targeting button that ends now and has zero duration, so no countdown runs.
        if (active.status == GameStatus.DisplayingPlayerNames &&
            playerStatus is PlayerStatus.Active &&
            finalTarget == null
        ) return@run GameButtonViewState.Targeting.TargetIdle(
            endsAt = Time.now(),
            initialDuration = Duration.ZERO,
            scoreViewState = score
        )

        // Any remaining status with an active player ends the chain here. The extra-life and
        // spectator checks below therefore only apply to players who are not active.
        if (playerStatus is PlayerStatus.Active) {
            GameButtonViewState.InGameIdle(scoreViewState = score)
        } else {
            null
        }?.let { return@run it }

        // When extra life is enabled, it always returns: a countdown while result stats are shown,
        // and the full offer in every other status. Both show progress while the extra-life
        // request is running.
        if (isExtraLifeEnabled) {
            when {
                active.status == GameStatus.DisplayingResultStats -> {
                    GameButtonViewState.ExtraLife.ExtraLifeCountDown(
                        endsAt = active.statusEndsAt!!,
                        initialDuration = active.statusDuration,
                        scoreViewState = score,
                        inProgress = extraLifeRequestStatus.isProgress()
                    )
                }

                else -> {
                    GameButtonViewState.ExtraLife.ExtraLifeFull(
                        scoreViewState = score,
                        inProgress = extraLifeRequestStatus.isProgress()
                    )
                }
            }.let {
                return@run it
            }
        }

        // Last resort: the spectator strategy decides, and the button is hidden if it returns
        // null.
        strategies.gameButtonDelegateStrategy.stateSpectator(playerStatus, active) ?: GameButtonViewState.Hidden
    }

    /**
     * Recomputed on each read. For example, a player eliminated in round 3 gives true while the
     * active game is in round 3, and false in round 4 or whenever the game is not active.
     */
    val playerEliminatedInCurrentRound: Boolean
        get() = if (playerStatus is PlayerStatus.Eliminated && currentGame is CurrentGameViewState.Active) {
            playerStatus.round == currentGame.roundNumber
        } else {
            false
        }
}
