/*
 * Builds the radius coordinates model in two steps: map fixes the target coordinates and returns a
 * function that later takes the radius.
 */
package com.melrelio.data.entity.mapper.game.coordinates

import com.melrelio.domain.Mapper
import com.melrelio.domain.model.SkillGameRadiusCoordinatesModel
import com.melrelio.domain.values.NormalizedCoordinates
import com.melrelio.domain.values.NormalizedValue

class SkillGameRadiusCoordinatesDbMapper : Mapper<NormalizedCoordinates?,
        (NormalizedValue?) -> SkillGameRadiusCoordinatesModel?> {
    override fun map(coordinates: NormalizedCoordinates?): (NormalizedValue?) ->
    SkillGameRadiusCoordinatesModel? {
        // The lambda captures coordinates and yields null instead of throwing when either part is
        // null, so callers must handle a missing model.
        return { value ->
            if (coordinates != null && value != null) {
                SkillGameRadiusCoordinatesModel(
                    playerTarget = coordinates,
                    playerRadius = value
                )
            } else {
                null
            }
        }
    }
}
