/*
 * Converts between the stored user-target row and the domain model in both directions.
 */
package com.melrelio.data.entity.mapper.game.target

import com.melrelio.data.UserTargetEntity
import com.melrelio.domain.Serializer
import com.melrelio.domain.model.UserTargetModel
import com.melrelio.domain.values.NormalizedCoordinates
import com.melrelio.domain.values.NormalizedValue

class UserTargetDbMapper: Serializer<UserTargetEntity, UserTargetModel> {
    override fun map(from: UserTargetEntity): UserTargetModel {
        // Coordinates are unwrapped from the stored x and y values, while skillGameRadiusX is
        // assigned directly, unchanged, both ways.
        return with(from){
            UserTargetModel(
                gameId = gameId,
                roundNumber = roundNumber,
                coordinates = NormalizedCoordinates(x.value, y.value),
                skillGameRadiusX = skillGameRadiusX
            )
        }
    }

    /**
     * Writes back every field that map reads, so a model and its row carry the same game id,
     * round, coordinates and radius.
     */
    override fun mapReverse(from: UserTargetModel): UserTargetEntity {
        val coordinates = from.coordinates
        return with(from){
            UserTargetEntity(
                gameId = gameId,
                roundNumber = roundNumber,
                x = NormalizedValue(coordinates.x),
                y = NormalizedValue(coordinates.y),
                skillGameRadiusX = skillGameRadiusX,
            )
        }
    }
}
