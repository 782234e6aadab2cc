/*
 * Copies x and y from a domain NormalizedCoordinates into the plain CoordinatesEntity unchanged,
 * with no checks or rescaling.
 */
package com.melrelio.data.entity.mapper

import com.melrelio.data.entity.CoordinatesEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.values.NormalizedCoordinates

class CoordinatesMapper : Mapper<NormalizedCoordinates, CoordinatesEntity> {

    override fun map(from: NormalizedCoordinates): CoordinatesEntity =
        CoordinatesEntity(
            x = from.x,
            y = from.y
        )
}
