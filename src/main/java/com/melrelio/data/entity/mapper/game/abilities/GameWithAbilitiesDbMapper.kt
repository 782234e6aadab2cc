package com.melrelio.data.entity.mapper.game.abilities

import com.melrelio.data.GameAbilityEntity
import com.melrelio.data.GameEntity
import com.melrelio.data.entity.mapper.toLocalDateTime
import com.melrelio.data.entity.mapper.game.coordinates.SkillGameRadiusCoordinatesDbMapper
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.DynamicVideoKey
import com.melrelio.domain.model.game.GameModel
import com.melrelio.domain.model.game.generateRounds
import java.util.Locale

class GameWithAbilitiesDbMapper(
        private val skillGameRadiusCoordinatesDbMapper: SkillGameRadiusCoordinatesDbMapper,
        private val abilityDbMapper: GameAbilityDbMapper,
) : Mapper<Pair<GameEntity, List<GameAbilityEntity>>, GameModel> {
    override fun map(from: Pair<GameEntity, List<GameAbilityEntity>>): GameModel {
        val (gameEntity, abilities) = from
        // dynamicVideos keys are capitalized with the default locale and passed to valueOf, so a
        // key with no matching DynamicVideoKey throws IllegalArgumentException; a null map becomes
        // empty. abilities is keyed by type, so if two rows share a type the later one
        // wins. The skill radius mapper returns a function that is applied to the player radius.
        return GameModel(
                id = gameEntity.gameId,
                eventId = gameEntity.eventId,
                venueCode = gameEntity.venueCode,
                joinGameFee = gameEntity.joinGameFee.toInt(),
                activePlayersCount = gameEntity.activePlayerCount,
                totalPlayerCount = gameEntity.totalPlayerCount,
                gameStartedAt = gameEntity.gameStartedAt.toLocalDateTime(),
                gameEndsAt = gameEntity.gameEndsAt.toLocalDateTime(),
                gameFailedReason = gameEntity.gameFailedReason,
                gameNumber = gameEntity.gameNumber.toInt(),
                roundNumber = gameEntity.roundNumber,
                machineTargetCoordinates = gameEntity.machineTarget,
                machineScored = gameEntity.machineScored,
                eliminationRadius = gameEntity.eliminationRadius,
                skillGameRadiusCoordinates = skillGameRadiusCoordinatesDbMapper.map(coordinates = gameEntity.skillGamePlayerTarget)(gameEntity.skillGamePlayerRadius),
                status = gameEntity.status,
                stateDuration = gameEntity.stateDuration,
                stateEndsAt = gameEntity.stateEndsAt?.toLocalDateTime(),
                rounds = generateRounds(gameEntity.roundRewards),
                minimalJackpot = gameEntity.minimalJackpot.toInt(),
                dynamicVideos = gameEntity.dynamicVideos?.entries
                        ?.associate { (key, value) ->
                            DynamicVideoKey.valueOf(key.capitalize(Locale.getDefault())) to value
                        }.orEmpty(),
                abilities = abilities.map(abilityDbMapper::map).associateBy { it.type },
        )
    }
}
