/*
 * Reads a radius stored in a Firestore coordinates entity as a normalized value.
 */
package com.melrelio.data.entity.mapper.game.coordinates

import com.melrelio.data.entity.firestore.CoordinatesEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.values.NormalizedValue

class RadiusMapper : Mapper<CoordinatesEntity, NormalizedValue> {
    override fun map(from: CoordinatesEntity): NormalizedValue {
        // Only x holds the radius, and y is ignored; a missing x throws.
        return NormalizedValue(from.x?.toDouble() ?: throw IllegalArgumentException("x must be defined."))
    }
}
