package com.melrelio.data.entity.mapper.game.target

import com.melrelio.data.FinalTargetEntity
import com.melrelio.domain.Serializer
import com.melrelio.domain.model.FinalTargetModel
import com.melrelio.domain.values.NormalizedCoordinates

/**
 * Converts both ways between the stored row and the model. Coordinates are split into x and y
 * columns, and every other field is copied unchanged.
 */
class FinalTargetDbMapper: Serializer<FinalTargetEntity, FinalTargetModel> {
    override fun map(from: FinalTargetEntity): FinalTargetModel {
        return FinalTargetModel(
            gameId = from.gameId,
            roundNumber = from.roundNumber,
            coordinates = NormalizedCoordinates(from.x, from.y),
            points = from.points,
            eliminated = from.eliminated,
            outOfGoal = from.outOfGoal
        )
    }

    override fun mapReverse(from: FinalTargetModel): FinalTargetEntity {
        val target = from.coordinates
        return FinalTargetEntity(
            gameId = from.gameId,
            roundNumber = from.roundNumber,
            x = target.x,
            y = target.y,
            outOfGoal = from.outOfGoal,
            points = from.points,
            eliminated = from.eliminated
        )
    }
}
