/*
 * Converts a goalkeeper card entity into the domain card model. The id, save percentage and
 * default fan count are copied as they are, while quality, ultimate corner, scouting progress,
 * card media and portrait photo each go through their own injected mapper. The three claim fields
 * are gathered into a single CardClaimRequirements value.
 */
package com.melrelio.data.entity.mapper.goalkeeper

import com.melrelio.data.entity.goalkeepers.GoalkeeperCardEntity
import com.melrelio.data.entity.mapper.ImageMediaMapper
import com.melrelio.data.entity.mapper.game.scouting.card.ScoutingCardMediaMapper
import com.melrelio.data.entity.mapper.game.scouting.card.ScoutingCardQualityMapper
import com.melrelio.data.entity.mapper.game.scouting.card.ScoutingProgressMapper
import com.melrelio.data.entity.mapper.game.scouting.card.ScoutingUltimateCornerMapper
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.goalkeeper.CardClaimRequirements
import com.melrelio.domain.model.goalkeeper.GoalkeeperCardModel

class GoalkeeperCardMapper(
    private val scoutingCardQualityMapper: ScoutingCardQualityMapper,
    private val scoutingUltimateCornerMapper: ScoutingUltimateCornerMapper,
    private val scoutingCardMediaMapper: ScoutingCardMediaMapper,
    private val imageMediaMapper: ImageMediaMapper,
    private val scoutingProgressMapper: ScoutingProgressMapper
) : Mapper<GoalkeeperCardEntity, GoalkeeperCardModel> {

    override fun map(from: GoalkeeperCardEntity): GoalkeeperCardModel {
        // CardClaimRequirements is built from positional arguments, so goals, points and base
        // price must stay in this order to match its constructor.
        return GoalkeeperCardModel(
            id = from.id,
            quality = scoutingCardQualityMapper.map(from.quality),
            ultimateCorner = scoutingUltimateCornerMapper.map(from.ultimateCorner),
            savePercentage = from.savePercentage,
            defaultNumberOfFans = from.defaultNumberOfFans,
            claimRequirements = CardClaimRequirements(
                from.claimGoals,
                from.claimPoints,
                from.claimBasePrice
            ),
            scoutingProgress = scoutingProgressMapper.map(from.scoutingProgress),
            cardMedia = scoutingCardMediaMapper.map(from.cardMedia),
            portraitPhoto = imageMediaMapper.map(from.portraitPhoto)
        )
    }
}
