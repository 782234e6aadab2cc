/*
 * Builds the request body for a user's target from its x and y coordinates plus the unwrapped
 * skillGameRadiusX value, passed positionally in that order.
 */
package com.melrelio.data.entity.mapper.game.target

import com.melrelio.data.entity.TargetRequestEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.UserTargetModel

class UserTargetApiMapper: Mapper<UserTargetModel, TargetRequestEntity> {
    override fun map(from: UserTargetModel): TargetRequestEntity {
        val coordinates = from.coordinates
        return TargetRequestEntity(coordinates.x,coordinates.y,from.skillGameRadiusX.value)
    }
}
