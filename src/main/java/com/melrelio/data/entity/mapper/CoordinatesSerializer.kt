/*
 * Converts in both directions between the firestore CoordinatesEntity and NormalizedCoordinates;
 * only the firestore-to-domain direction validates its input.
 */
package com.melrelio.data.entity.mapper

import com.melrelio.data.entity.firestore.CoordinatesEntity
import com.melrelio.domain.Serializer
import com.melrelio.domain.values.NormalizedCoordinates

class CoordinatesSerializer : Serializer<CoordinatesEntity, NormalizedCoordinates> {

    override fun map(from: CoordinatesEntity): NormalizedCoordinates =
        NormalizedCoordinates(
            x = requireNotNull(from.x) { "x must be defined." }.toDouble(),
            y = requireNotNull(from.y) { "y must be defined." }.toDouble()
        )

    override fun mapReverse(from: NormalizedCoordinates): CoordinatesEntity =
        CoordinatesEntity(
            x = from.x,
            y = from.y
        )
}
