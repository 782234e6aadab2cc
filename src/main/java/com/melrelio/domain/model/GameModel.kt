/*
 * Holds an immutable snapshot of one game within an event: entry fee, player counts, timing,
 * current round, machine targeting, elimination settings, status and the list of rounds. Most
 * fields are nullable, and each of the three overrides handles null for every one of them. equals
 * and hashCode cover the same eighteen fields, so equal models always hash equally. The rounds
 * list is compared through GameRound's own value-based equals, so two models built from separate
 * but identical round objects are still equal.
 */
package com.melrelio.domain.model

import com.melrelio.domain.values.NormalizedCoordinates
import com.melrelio.domain.values.NormalizedValue
import java.time.Duration
import java.time.LocalDateTime

class GameModel(
    val id: Long,
    val eventId: Long,
    val joinGameFee: Int,
    val activePlayersCount: Int,
    val totalPlayerCount: Int,
    val gameStartedAt: LocalDateTime?,
    val gameEndsAt: LocalDateTime?,
    val gameFailedReason: GameFailedReason?,
    val gameNumber: Int,
    val roundNumber: GameRound.RoundNumber?,
    val machineTargetCoordinates: NormalizedCoordinates?,
    val machineScored: Boolean?,
    val eliminationRadius: NormalizedValue?,
    val skillGameRadiusCoordinates: SkillGameRadiusCoordinatesModel?,
    val status: GameStatus?,
    val stateDuration: Duration?,
    val stateEndsAt: LocalDateTime?,
    val rounds: List<GameRound>?,
) {

    /**
     * The class is final, so the type check admits only GameModel itself. Fields are then compared
     * by value with Kotlin ==, where two nulls in the same field count as equal. rounds uses List
     * equality, which needs the same size and pairwise-equal elements in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameModel) return false

        return id == other.id &&
                eventId == other.eventId &&
                joinGameFee == other.joinGameFee &&
                activePlayersCount == other.activePlayersCount &&
                totalPlayerCount == other.totalPlayerCount &&
                gameStartedAt == other.gameStartedAt &&
                gameEndsAt == other.gameEndsAt &&
                gameFailedReason == other.gameFailedReason &&
                gameNumber == other.gameNumber &&
                roundNumber == other.roundNumber &&
                machineTargetCoordinates == other.machineTargetCoordinates &&
                machineScored == other.machineScored &&
                eliminationRadius == other.eliminationRadius &&
                skillGameRadiusCoordinates == other.skillGameRadiusCoordinates &&
                status == other.status &&
                stateDuration == other.stateDuration &&
                stateEndsAt == other.stateEndsAt &&
                rounds == other.rounds
    }

    /**
     * Starts from id's hash and, for each later field, multiplies the running total by 31 before
     * adding that field's hash. Int fields are added directly, and a null field adds 0. Overflow
     * wraps silently, which is harmless for a hash. For example, with id=1 and eventId=2,
     * Long.hashCode gives 1, then 31*1+2=33.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + eventId.hashCode()
        result = 31 * result + joinGameFee
        result = 31 * result + activePlayersCount
        result = 31 * result + totalPlayerCount
        result = 31 * result + (gameStartedAt?.hashCode() ?: 0)
        result = 31 * result + (gameEndsAt?.hashCode() ?: 0)
        result = 31 * result + (gameFailedReason?.hashCode() ?: 0)
        result = 31 * result + gameNumber
        result = 31 * result + (roundNumber?.hashCode() ?: 0)
        result = 31 * result + (machineTargetCoordinates?.hashCode() ?: 0)
        result = 31 * result + (machineScored?.hashCode() ?: 0)
        result = 31 * result + (eliminationRadius?.hashCode() ?: 0)
        result = 31 * result + (skillGameRadiusCoordinates?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (stateDuration?.hashCode() ?: 0)
        result = 31 * result + (stateEndsAt?.hashCode() ?: 0)
        result = 31 * result + (rounds?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, with rounds and roundNumber shown through their own toString overrides.
     */
    override fun toString(): String {
        return "GameModel(id=$id, eventId=$eventId, joinGameFee=$joinGameFee, " +
                "activePlayersCount=$activePlayersCount, totalPlayerCount=$totalPlayerCount, " +
                "gameStartedAt=$gameStartedAt, gameEndsAt=$gameEndsAt, " +
                "gameFailedReason=$gameFailedReason, gameNumber=$gameNumber, " +
                "roundNumber=$roundNumber, machineTargetCoordinates=$machineTargetCoordinates, " +
                "machineScored=$machineScored, eliminationRadius=$eliminationRadius, " +
                "skillGameRadiusCoordinates=$skillGameRadiusCoordinates, status=$status, " +
                "stateDuration=$stateDuration, stateEndsAt=$stateEndsAt, rounds=$rounds)"
    }
}
