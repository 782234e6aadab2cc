/*
 * Translates between the Firestore coordinates entity and domain normalized coordinates in both
 * directions; reading requires both fields, while writing copies them as they are.
 */
package com.melrelio.data.entity.mapper.game.coordinates

import com.melrelio.data.entity.firestore.CoordinatesEntity
import com.melrelio.domain.Serializer
import com.melrelio.domain.values.NormalizedCoordinates

class CoordinatesFirestoreSerializer : Serializer<CoordinatesEntity, NormalizedCoordinates> {
    override fun map(from: CoordinatesEntity): NormalizedCoordinates {
        // A missing x or y throws IllegalArgumentException; x is checked first, so when both are
        // absent the message names x.
        return NormalizedCoordinates(
            x = (from.x ?: throw IllegalArgumentException("x must be defined.")).toDouble(),
            y = (from.y ?: throw IllegalArgumentException("y must be defined.")).toDouble(),
        )
    }

    override fun mapReverse(from: NormalizedCoordinates): CoordinatesEntity {
        return CoordinatesEntity(
            x = from.x,
            y = from.y
        )
    }
}
