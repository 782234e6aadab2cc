/*
 * Describes the current game for the screen in one of two shapes. Inactive means there is no
 * running game and carries only an optional join fee. Active holds status, timing, player counts,
 * rounds, machine aim and skill-game data. Both shapes expose status and joinGameFee, so callers
 * can read these without checking which shape they have.
 */
package com.melrelio.android.screen.game.penalty

import com.melrelio.domain.model.GameFailedReason
import com.melrelio.domain.model.GameRound
import com.melrelio.domain.model.GameStatus
import com.melrelio.domain.values.NormalizedCoordinates
import java.time.Duration
import java.time.LocalDateTime

sealed class CurrentGameViewState {

    abstract val status: GameStatus
    /**
     * Nullable in both shapes. Inactive defaults it to null when no fee is known.
     */
    abstract val joinGameFee: Int?

    data class Inactive(
        override val joinGameFee: Int? = null
    ) : CurrentGameViewState(){
        // Fixed rather than passed in, so an Inactive state always reports
        // WaitingForFirstGameToStart.
        override val status: GameStatus = GameStatus.WaitingForFirstGameToStart
    }

    data class Active(
        override val status: GameStatus,
        override val joinGameFee: Int?,

        val id: Long,
        val statusEndsAt: LocalDateTime?,
        val statusDuration: Duration,
        val gameEndsAt: LocalDateTime,
        val gameDuration: Duration,
        val gameFailedReason: GameFailedReason?,

        val activePlayersCount: Int,
        val totalPlayersCount: Int,

        val gameNumber: Int,
        val roundNumber: GameRound.RoundNumber,
        val rounds: List<GameRound>,

        val machineAimingCoordinates: NormalizedCoordinates?,
        val machineScored: Boolean?,
        val skillGame: SkillGameViewState?
    ) : CurrentGameViewState()
}
