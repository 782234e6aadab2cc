/*
 * Converts final target rows between the stored entity and the domain model in both directions. It
 * joins the separate x and y columns into NormalizedCoordinates and splits them back, and it
 * stores points as Long but hands them to the domain as Int.
 */
package com.melrelio.data.entity.mapper

import com.melrelio.data.FinalTargetEntity
import com.melrelio.domain.Serializer
import com.melrelio.domain.model.FinalTargetModel
import com.melrelio.domain.values.NormalizedCoordinates

class FinalTargetDbMapper : Serializer<FinalTargetEntity, FinalTargetModel> {
    /**
     * toInt keeps only the low 32 bits of the stored Long, so points round-trip unchanged only
     * while they stay within Int range.
     */
    override fun map(from: FinalTargetEntity) =
        FinalTargetModel(
            gameId = from.gameId,
            roundNumber = from.roundNumber,
            coordinates = NormalizedCoordinates(from.x, from.y),
            points = from.points.toInt(),
            eliminated = from.eliminated,
            outOfGoal = from.outOfGoal,
        )

    override fun mapReverse(from: FinalTargetModel) =
        FinalTargetEntity(
            gameId = from.gameId,
            roundNumber = from.roundNumber,
            x = from.coordinates.x,
            y = from.coordinates.y,
            outOfGoal = from.outOfGoal,
            points = from.points.toLong(),
            eliminated = from.eliminated,
        )
}
