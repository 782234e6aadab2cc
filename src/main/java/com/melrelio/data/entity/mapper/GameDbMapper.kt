/*
 * Converts between the stored game row and GameModel in both directions. Time fields go through
 * toInstant on write and toLocalDateTime on read, and counts and fees are widened to Long and
 * narrowed back to Int. Skill game data is kept as two nullable columns and rejoined by the
 * injected SkillGameRadiusCoordinatesDbMapper, whose map takes the target and returns a function
 * that takes the radius. Rounds are kept only as a list of reward values and rebuilt with
 * generateRounds on read.
 */
package com.melrelio.data.entity.mapper

import com.melrelio.data.GameEntity
import com.melrelio.domain.Serializer
import com.melrelio.domain.model.GameModel
import com.melrelio.domain.model.generateRounds
import com.melrelio.domain.values.NormalizedValue

class GameDbMapper(private val skillGameRadiusCoordinatesDbMapper: SkillGameRadiusCoordinatesDbMapper) :
    Serializer<GameEntity, GameModel> {

    /**
     * Only each round's rewardValue is written. map rebuilds rounds from these rewards alone, so
     * no other per-round field survives a round trip. A null skillGameRadiusCoordinates leaves
     * both skill game columns null.
     */
    override fun mapReverse(from: GameModel): GameEntity {
        with(from) {
            return GameEntity(
                gameId = id,
                eventId = eventId,
                joinGameFee = joinGameFee.toLong(),
                activePlayerCount = activePlayersCount.toLong(),
                totalPlayerCount = totalPlayerCount.toLong(),
                gameStartedAt = gameStartedAt.toInstant(),
                gameEndsAt = gameEndsAt.toInstant(),
                gameFailedReason = gameFailedReason,
                gameNumber = gameNumber.toLong(),
                roundNumber = roundNumber,
                machineTarget = machineTargetCoordinates,
                machineScored = machineScored,
                eliminationRadius = eliminationRadius,
                skillGamePlayerTarget = skillGameRadiusCoordinates?.playerTarget,
                skillGamePlayerRadius = skillGameRadiusCoordinates?.let { NormalizedValue(it.playerRadius) },
                status = status,
                stateDuration = stateDuration,
                stateEndsAt = stateEndsAt?.toInstant(),
                roundRewards = rounds.map { it.rewardValue },
            )
        }
    }

    /**
     * The skill game mapper is called in two steps, first with the stored target and then with the
     * stored radius. The null cases are left to that mapper, and stateEndsAt stays null when the
     * column is null.
     */
    override fun map(from: GameEntity) = GameModel(
        id = from.gameId,
        eventId = from.eventId,
        joinGameFee = from.joinGameFee.toInt(),
        activePlayersCount = from.activePlayerCount.toInt(),
        totalPlayerCount = from.totalPlayerCount.toInt(),
        gameStartedAt = from.gameStartedAt.toLocalDateTime(),
        gameEndsAt = from.gameEndsAt.toLocalDateTime(),
        gameFailedReason = from.gameFailedReason,
        gameNumber = from.gameNumber.toInt(),
        roundNumber = from.roundNumber,
        machineTargetCoordinates = from.machineTarget,
        machineScored = from.machineScored,
        eliminationRadius = from.eliminationRadius,
        skillGameRadiusCoordinates = skillGameRadiusCoordinatesDbMapper.map(from.skillGamePlayerTarget)(from.skillGamePlayerRadius),
        status = from.status,
        stateDuration = from.stateDuration,
        stateEndsAt = from.stateEndsAt?.toLocalDateTime(),
        rounds = from.roundRewards.generateRounds(),
    )
}
