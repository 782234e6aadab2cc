/*
 * Converts between the stored final-target row and the domain model in both directions, copying
 * each field across.
 */
package com.melrelio.data.entity.mapper.game.target

import com.melrelio.data.FinalTargetEntity
import com.melrelio.domain.Serializer
import com.melrelio.domain.model.FinalTargetModel
import com.melrelio.domain.values.NormalizedCoordinates
import com.melrelio.domain.values.NormalizedValue

class FinalTargetDbMapper: Serializer<FinalTargetEntity, FinalTargetModel> {
    override fun map(from: FinalTargetEntity): FinalTargetModel {
        // The stored x and y are wrapped values; map unwraps them into plain coordinates and
        // mapReverse wraps them again.
        return FinalTargetModel(
            gameId = from.gameId,
            roundNumber = from.roundNumber,
            coordinates = NormalizedCoordinates(from.x.value, from.y.value),
            points = from.points,
            eliminated = from.eliminated,
            outOfGoal = from.outOfGoal
        )
    }

    /**
     * Writes back every field that map reads, so a model and its row carry the same ids, round,
     * points and flags.
     */
    override fun mapReverse(from: FinalTargetModel): FinalTargetEntity {
        val target = from.coordinates
        return FinalTargetEntity(
            gameId = from.gameId,
            roundNumber = from.roundNumber,
            x = NormalizedValue(target.x),
            y = NormalizedValue(target.y),
            outOfGoal = from.outOfGoal,
            points = from.points,
            eliminated = from.eliminated
        )
    }
}
