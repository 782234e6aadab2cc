/*
 * Translates the stored ultimate corner enum into the domain enum, mapping each of the four
 * corners to the constant of the same name.
 */
package com.melrelio.data.entity.mapper.game.scouting.card

import com.melrelio.data.entity.game.scouting.card.ScoutingUltimateCornerEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.game.scouting.card.ScoutingUltimateCorner

class ScoutingUltimateCornerMapper : Mapper<ScoutingUltimateCornerEntity, ScoutingUltimateCorner> {


    override fun map(from: ScoutingUltimateCornerEntity): ScoutingUltimateCorner {
        // This when has no else branch, so the compiler requires each entity corner to have a
        // branch. A new corner constant must be mapped here before the code compiles.
        return when (from) {
            ScoutingUltimateCornerEntity.TOP_LEFT -> ScoutingUltimateCorner.TOP_LEFT
            ScoutingUltimateCornerEntity.TOP_RIGHT -> ScoutingUltimateCorner.TOP_RIGHT
            ScoutingUltimateCornerEntity.BOTTOM_LEFT -> ScoutingUltimateCorner.BOTTOM_LEFT
            ScoutingUltimateCornerEntity.BOTTOM_RIGHT -> ScoutingUltimateCorner.BOTTOM_RIGHT
        }
    }
}
