/*
 * Models the penalty screen's game state as Inactive, which carries only status and an optional
 * join fee, or Active, which carries the full live game snapshot. Both variants expose status and
 * joinGameFee through the sealed base, so callers can read them without checking which variant
 * they hold.
 */
package com.melrelio.android.feature.game.screen.penalty.state

import com.melrelio.android.feature.game.screen.penalty.rounds.GameRoundViewState
import com.melrelio.domain.model.game.GameFailedReason
import com.melrelio.domain.model.game.GameRound
import com.melrelio.domain.model.game.GameStatus
import com.melrelio.domain.values.NormalizedCoordinates
import java.time.Duration
import java.time.LocalDateTime

sealed class CurrentGameViewState {

    abstract val status: GameStatus
    abstract val joinGameFee: Int?

    data class Inactive(
        override val status: GameStatus,
        override val joinGameFee: Int? = null
    ) : CurrentGameViewState()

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
        val rounds: List<GameRoundViewState>,
        val minimalJackpot: Int,
        val machineAimingCoordinates: NormalizedCoordinates?,
        val machineScored: Boolean?,
        val skillGame: SkillGameViewState?
    ) : CurrentGameViewState() {
        // Construction throws NoSuchElementException unless rounds holds an entry whose
        // gameRound.number equals roundNumber.value. For example, roundNumber 3 with rounds
        // numbered 1 and 2 throws, and an empty rounds list always throws.
        init {
            if (rounds.none { it.gameRound.number == roundNumber.value }) {
                throw NoSuchElementException("Collection contains no element matching the predicate.")
            }
        }
    }
}
