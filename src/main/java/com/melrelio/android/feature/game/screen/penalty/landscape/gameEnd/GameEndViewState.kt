/*
 * Models what the penalty game-end screen shows: no user data, only the user's result, or a full
 * view with player counts, a reward and a start color. FullPresentation derives its reward and
 * color from UserInfo when it is constructed.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd

import androidx.annotation.ColorRes
import com.melrelio.android.game.R
import com.melrelio.domain.model.game.GameRound
import com.melrelio.domain.model.game.ShootingResult

sealed class GameEndViewState {

    abstract val userInfo: UserInfo?

    object Disabled : GameEndViewState() {

        // Disabled carries no user data, so callers reading userInfo must handle null.
        override val userInfo: UserInfo? = null

        override fun toString(): String = "Disabled"
    }

    data class UserInfo(
        val goals: Int,
        val points: Int,
        val eliminatedInRound: GameRound,
        val shootingResult: ShootingResult?,
    ) {

        /**
         * True only in the last round with a GOAL result; a null shootingResult counts as not won.
         */
        val userWonGame: Boolean
            get() = eliminatedInRound.roundNumber.isLast() && shootingResult == ShootingResult.GOAL
    }

    data class InteractiveOnly(
        override val userInfo: UserInfo
    ) : GameEndViewState()

    /**
     * The derived values are computed once from constructor arguments; copy() recomputes them.
     */
    data class FullPresentation(
        val totalPlayerCount: Int,
        val currentPlayerCount: Int,
        override val userInfo: UserInfo,
        val minimalJackpot: Int,
    ) : GameEndViewState() {

        // Eliminated in the last round without scoring: the minimal jackpot is shown
        val rewardValue = if (userInfo.eliminatedInRound.roundNumber.isLast() &&
            userInfo.shootingResult != ShootingResult.GOAL
        ) {
            minimalJackpot
        } else {
            // Otherwise the reward comes from the elimination round, including a last-round goal.
            userInfo.eliminatedInRound.rewardValue
        }

        /**
         * Green uses the same condition as userWonGame; every other result gets the default start
         * color.
         */
        @ColorRes
        val startColorRes = if (userInfo.eliminatedInRound.roundNumber.isLast() &&
            userInfo.shootingResult == ShootingResult.GOAL
        ) {
            R.color.game_end_color_green
        } else {
            R.color.game_end_color_start
        }
    }
}
