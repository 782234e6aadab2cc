/*
 * Builds the radius coordinates model from a Firestore skill game info entity, sending the target
 * through CoordinatesFirestoreSerializer and the radius through RadiusMapper; unlike the Db
 * mapper, any missing piece throws.
 */
package com.melrelio.data.entity.mapper.game.coordinates

import com.melrelio.data.entity.firestore.SkillGameInfoEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.SkillGameRadiusCoordinatesModel

class SkillGameRadiusCoordinatesMapper(
    private val coordinatesFirestoreSerializer: CoordinatesFirestoreSerializer,
    private val radiusMapper: RadiusMapper
) : Mapper<SkillGameInfoEntity, SkillGameRadiusCoordinatesModel> {
    override fun map(from: SkillGameInfoEntity): SkillGameRadiusCoordinatesModel {
        // Arguments run in order, so a null player or target is reported before any radius
        // problem, and a target lacking x or y fails inside the serializer.
        return SkillGameRadiusCoordinatesModel(
            playerTarget = coordinatesFirestoreSerializer.map(
                from = from.player?.targetCoordinates
                    ?: throw IllegalArgumentException("player.targetCoordinates must be defined.")
            ),
            playerRadius = radiusMapper.map(
                from = from.player?.radiusCoordinates
                    ?: throw IllegalArgumentException("player.radiusCoordinates must be defined.")
            )
        )
    }
}
