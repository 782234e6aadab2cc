/*
 * Turns a server score response into a function that builds a GameScoreModel once the game id and
 * any locally stored score are known. Round numbers and active abilities come from the server,
 * while the elimination reason and the game-end-shown flag come from the local entity.
 */
package com.melrelio.data.entity.mapper.game.score

import com.melrelio.data.GameScoreEntity
import com.melrelio.data.entity.GameScoreResponseEntity
import com.melrelio.data.entity.mapper.game.abilities.GameActiveAbilitiesMapper
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.game.GameRound
import com.melrelio.domain.model.game.score.EliminationReason
import com.melrelio.domain.model.game.score.GameScoreModel

/**
 * Converts the response's active abilities with the injected GameActiveAbilitiesMapper.
 */
class GameScoreApiMapper(
    private val activeAbilitiesMapper: GameActiveAbilitiesMapper,
) : Mapper<GameScoreResponseEntity, (gameId: Long, localScoreEntity: GameScoreEntity?) -> GameScoreModel> {
    /**
     * A round value of 0 means none and becomes null. Other values are clamped to 1..10 before the
     * RoundNumber lookup, so 14 gives round 10 and -3 gives round 1. The call to first throws if
     * no RoundNumber has the clamped value. gameEndWasShown is true only when a local entity
     * exists and has the flag set.
     */
    override fun map(
        from: GameScoreResponseEntity,
    ): (gameId: Long, localScoreEntity: GameScoreEntity?) -> GameScoreModel =
        { gameId, localScoreEntity ->

            val eliminatedInRound = from.eliminatedInRound.takeUnless { it == 0 }?.let { round ->
                GameRound.RoundNumber.values().first { it.value == round.coerceIn(1, 10) }
            }

            val eliminationReason = if (eliminatedInRound == null) {
                // A player who was never eliminated has no reason.
                null
            } else {
                // The response carries no reason, so it comes from the local score. It falls back
                // to UNKNOWN when there is no local entity or its reason is null.
                localScoreEntity?.eliminationReason ?: EliminationReason.UNKNOWN
            }

            val usedExtraLifeInRound = from.extraLifeUsedInRound.takeUnless { it == 0 }?.let { round ->
                GameRound.RoundNumber.values().first { it.value == round.coerceIn(1, 10) }
            }

            GameScoreModel(
                gameId = gameId,
                goals = from.goals,
                points = from.points,
                eliminatedInRound = eliminatedInRound,
                eliminationReason = eliminationReason,
                usedExtraLifeInRound = usedExtraLifeInRound,
                gameEndWasShown = localScoreEntity?.gameEndWasShown == true,
                activeAbilities = from.activeAbilities.let(activeAbilitiesMapper::map),
            )
        }

}
