/*
 * Translates the stored card quality enum into the domain quality enum, one constant to the
 * constant of the same name.
 */
package com.melrelio.data.entity.mapper.game.scouting.card

import com.melrelio.data.entity.game.scouting.card.ScoutingCardQualityEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.game.scouting.card.ScoutingCardQuality

class ScoutingCardQualityMapper : Mapper<ScoutingCardQualityEntity, ScoutingCardQuality> {


    override fun map(from: ScoutingCardQualityEntity): ScoutingCardQuality {
        // This when is an expression over the enum with no else branch, so the compiler requires
        // every ScoutingCardQualityEntity constant to be listed. Adding a new quality constant
        // stops the build until a matching branch is added here.
        return when (from) {
            ScoutingCardQualityEntity.COMMON -> ScoutingCardQuality.COMMON
            ScoutingCardQualityEntity.BRONZE -> ScoutingCardQuality.BRONZE
            ScoutingCardQualityEntity.SILVER -> ScoutingCardQuality.SILVER
            ScoutingCardQualityEntity.GOLD -> ScoutingCardQuality.GOLD
            ScoutingCardQualityEntity.DIAMOND -> ScoutingCardQuality.DIAMOND
            ScoutingCardQualityEntity.SPECIAL -> ScoutingCardQuality.SPECIAL
        }
    }
}
