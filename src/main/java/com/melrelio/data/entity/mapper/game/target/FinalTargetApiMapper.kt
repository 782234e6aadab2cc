/*
 * Converts a target response from the API into a function that takes the game id and round number
 * from its caller, not from the response, and returns the final target model. The model's
 * coordinates, points, elimination flag and out-of-goal flag are copied field for field from the
 * response.
 */
package com.melrelio.data.entity.mapper.game.target

import com.melrelio.data.entity.TargetResponseEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.FinalTargetModel
import com.melrelio.domain.model.game.GameRound.RoundNumber
import com.melrelio.domain.values.NormalizedCoordinates

class FinalTargetApiMapper: Mapper<TargetResponseEntity, (Long, RoundNumber) -> FinalTargetModel> {
    override fun map(from: TargetResponseEntity): (Long, RoundNumber) -> FinalTargetModel {
        return { gameId: Long, roundNumber: RoundNumber ->
            FinalTargetModel(
                gameId = gameId,
                roundNumber = roundNumber,
                coordinates = NormalizedCoordinates(from.target.x, from.target.y),
                points = from.pointsReward,
                eliminated = from.eliminated,
                outOfGoal = from.isOutsideOfGoal
            )
        }
    }
}
