/*
 * Answers both visibility questions for the live game: rounds hide only for six listed statuses,
 * and the goal view always shows.
 */
package com.melrelio.android.feature.game.screen.penalty.rounds

import com.melrelio.android.feature.game.screen.penalty.viewState.PenaltyViewState
import com.melrelio.domain.model.game.GameStatus

object LiveGameUiVisibilityStrategy : GameRoundsVisibilityStrategy, GoalViewVisibilityStrategy {

    /**
     * Membership is an equality check against this array, so any status not listed here shows the
     * rounds.
     */
    val STATES_WHERE_ROUNDS_NOT_VISIBLE = arrayOf<GameStatus>(
        GameStatus.WaitingForFirstGameToStart,
        GameStatus.GameFinishedShot,
        GameStatus.GameFinishedUsername,
        GameStatus.GameFinishedLeaderboards,
        GameStatus.GameFinishedPromotedMessage,
        GameStatus.GameFailed
    )

    override fun isRoundsVisible(state: PenaltyViewState): Boolean =
        state.currentGame.status !in STATES_WHERE_ROUNDS_NOT_VISIBLE

    override fun isGoalViewVisible(state: PenaltyViewState): Boolean = true
}
