/*
 * Copies a game model field by field into its database row, converting numbers with toLong and
 * local date-times to instants. Optional parts stay null when absent: the skill-game target and
 * radius, the state end time and the dynamic videos. Rounds are reduced to their reward values in
 * their order.
 */
package com.melrelio.data.entity.mapper.game

import com.melrelio.data.GameEntity
import com.melrelio.domain.ReverseMapper
import com.melrelio.domain.model.game.GameModel
import java.time.ZoneId
import java.util.Locale

/**
 * Turns a game into its database row; GameWithAbilitiesDbMapper reads it back. Times are stored
 * as instants in the device zone, the dynamic video keys with a lower-case first letter.
 */
class GameDbReverseMapper : ReverseMapper<GameEntity, GameModel> {
    /**
     * atZone moves a local time that falls in a daylight-saving gap forward, so such a start or
     * end time is stored shifted.
     */
    override fun mapReverse(from: GameModel): GameEntity = with(from) {
        GameEntity(
            gameId = id,
            eventId = eventId,
            venueCode = venueCode,
            joinGameFee = joinGameFee.toLong(),
            activePlayerCount = activePlayersCount,
            totalPlayerCount = totalPlayerCount,
            gameStartedAt = gameStartedAt.atZone(ZoneId.systemDefault()).toInstant(),
            gameEndsAt = gameEndsAt.atZone(ZoneId.systemDefault()).toInstant(),
            gameFailedReason = gameFailedReason,
            gameNumber = gameNumber.toLong(),
            roundNumber = roundNumber,
            machineTarget = machineTargetCoordinates,
            machineScored = machineScored,
            eliminationRadius = eliminationRadius,
            skillGamePlayerTarget = skillGameRadiusCoordinates?.playerTarget,
            skillGamePlayerRadius = skillGameRadiusCoordinates?.playerRadius,
            status = status,
            stateDuration = stateDuration,
            stateEndsAt = stateEndsAt?.atZone(ZoneId.systemDefault())?.toInstant(),
            roundRewards = rounds.map { it.rewardValue },
            minimalJackpot = minimalJackpot.toLong(),
            dynamicVideos = dynamicVideos?.mapKeys { (key, _) -> key.name.decapitalize(Locale.getDefault()) },
        )
    }
}
