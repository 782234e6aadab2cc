/*
 * Converts between the stored GameScoreEntity and GameScoreModel by copying the same eight fields
 * each way, with no defaults or conversions.
 */
package com.melrelio.data.entity.mapper.game.score

import com.melrelio.data.GameScoreEntity
import com.melrelio.domain.Serializer
import com.melrelio.domain.model.game.score.GameScoreModel

class GameScoreDbMapper : Serializer<GameScoreEntity, GameScoreModel> {

    /**
     * The elimination reason and the shown flag are taken directly from the entity.
     */
    override fun map(from: GameScoreEntity): GameScoreModel =
        GameScoreModel(
            gameId = from.gameId,
            goals = from.goals,
            points = from.points,
            eliminatedInRound = from.eliminatedInRound,
            usedExtraLifeInRound = from.usedExtraLifeInRound,
            gameEndWasShown = from.gameEndWasShown,
            eliminationReason = from.eliminationReason,
            activeAbilities = from.activeAbilities,
        )

    /**
     * This is the inverse of map. A field added to either type must be copied here and in map, or
     * it is lost on a round trip.
     */
    override fun mapReverse(from: GameScoreModel): GameScoreEntity =
        GameScoreEntity(
            gameId = from.gameId,
            goals = from.goals,
            points = from.points,
            eliminatedInRound = from.eliminatedInRound,
            usedExtraLifeInRound = from.usedExtraLifeInRound,
            gameEndWasShown = from.gameEndWasShown,
            eliminationReason = from.eliminationReason,
            activeAbilities = from.activeAbilities,
        )

}
