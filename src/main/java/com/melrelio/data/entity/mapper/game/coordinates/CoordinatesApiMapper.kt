/*
 * Converts domain normalized coordinates into the API coordinates entity by copying x and y
 * unchanged, with no checks or rounding.
 */
package com.melrelio.data.entity.mapper.game.coordinates

import com.melrelio.data.entity.CoordinatesEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.values.NormalizedCoordinates

class CoordinatesApiMapper : Mapper<NormalizedCoordinates, CoordinatesEntity> {
    override fun map(from: NormalizedCoordinates): CoordinatesEntity {
        return CoordinatesEntity(
            x = from.x,
            y = from.y
        )
    }

}
