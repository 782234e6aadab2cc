/*
 * Holds a game's state, including fees, player counts, timing, the current round number, machine
 * shot data and per-ability settings. The current round is looked up from rounds once, at
 * construction. shootingResult then uses that round's position, machineScored and a final target's
 * outOfGoal flag to classify the shot.
 */
package com.melrelio.domain.model.game

import com.melrelio.domain.model.DynamicVideoKey
import com.melrelio.domain.model.FinalTargetModel
import com.melrelio.domain.model.SkillGameRadiusCoordinatesModel
import com.melrelio.domain.model.game.abilities.GameAbilityModel
import com.melrelio.domain.model.game.abilities.GameAbilityType
import com.melrelio.domain.values.NormalizedCoordinates
import com.melrelio.domain.values.NormalizedValue
import java.time.Duration
import java.time.LocalDateTime

data class GameModel(
    val id: Long,
    val eventId: Long,
    val venueCode: String,
    val joinGameFee: Int,
    val activePlayersCount: Int,
    val totalPlayerCount: Int,
    val gameStartedAt: LocalDateTime,
    val gameEndsAt: LocalDateTime,
    val gameFailedReason: GameFailedReason?,
    val gameNumber: Int,
    val roundNumber: GameRound.RoundNumber,
    val machineTargetCoordinates: NormalizedCoordinates?,
    val machineScored: Boolean?,
    val eliminationRadius: NormalizedValue?,
    val skillGameRadiusCoordinates: SkillGameRadiusCoordinatesModel?,
    val status: GameStatus,
    val stateDuration: Duration,
    val stateEndsAt: LocalDateTime?,
    val rounds: List<GameRound>,
    val minimalJackpot: Int,
    val dynamicVideos: Map<DynamicVideoKey, String>?,
    val abilities: Map<GameAbilityType, GameAbilityModel>,
) {

    /**
     * Resolved once at construction, so it does not follow later changes. first throws
     * NoSuchElementException if no entry in rounds has a number equal to roundNumber.value, so
     * rounds must contain the current round.
     */
    val currentRound: GameRound = rounds.first { it.number == roundNumber.value }

    // In the last round a machine goal counts even when the shot went out of the goal.
    fun shootingResult(finalGoalTargetCoordinatesModel: FinalTargetModel?): ShootingResult? = with(currentRound.roundNumber) {
        // Branch order decides conflicts. If a shot is both out of goal and scored by the machine,
        // the result is GOAL in the last round but MISS in any other round. SAVE applies only when
        // machineScored is false and the shot was not out of goal. A null machineScored with no
        // out-of-goal flag gives null.
        when {
            isLast() && machineScored == true -> ShootingResult.GOAL
            isLast() && finalGoalTargetCoordinatesModel?.outOfGoal == true -> ShootingResult.MISS
            !isLast() && finalGoalTargetCoordinatesModel?.outOfGoal == true -> ShootingResult.MISS
            !isLast() && machineScored == true -> ShootingResult.GOAL
            machineScored == false -> ShootingResult.SAVE
            else -> null
        }
    }
}
