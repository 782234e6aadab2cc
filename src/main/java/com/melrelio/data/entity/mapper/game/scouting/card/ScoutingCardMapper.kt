/*
 * Turns a stored scouting card entity into the domain card model. Nested parts go through the
 * injected mappers: the quality and ultimate corner enums, scouting progress, card media, the
 * portrait image and the goalkeeper. Plain values such as the id, save percentage, fan count and
 * timestamps pass through unchanged.
 */
package com.melrelio.data.entity.mapper.game.scouting.card

import com.melrelio.data.entity.game.scouting.card.ScoutingCardEntity
import com.melrelio.data.entity.mapper.ImageMediaMapper
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.game.scouting.card.ScoutingCardModel
import com.melrelio.domain.model.goalkeeper.CardClaimRequirements

class ScoutingCardMapper(
    private val scoutingCardQualityMapper: ScoutingCardQualityMapper,
    private val scoutingUltimateCornerMapper: ScoutingUltimateCornerMapper,
    private val scoutingCardMediaMapper: ScoutingCardMediaMapper,
    private val imageMediaMapper: ImageMediaMapper,
    private val scoutingProgressMapper: ScoutingProgressMapper,
    private val goalkeeperMapper: ScoutingGoalkeeperMapper,
) : Mapper<ScoutingCardEntity, ScoutingCardModel> {


    override fun map(from: ScoutingCardEntity): ScoutingCardModel = with(from) {
        // The flat claimGoals, claimPoints and claimBasePrice fields are grouped into one
        // CardClaimRequirements. The goalkeeper mapper rejects star counts outside 1 to 5, so a
        // card whose goalkeeper has, say, 0 stars makes this whole call throw instead of returning
        // a model.
        ScoutingCardModel(
            id = id,
            quality = scoutingCardQualityMapper.map(quality),
            ultimateCorner = scoutingUltimateCornerMapper.map(ultimateCorner),
            savePercentage = savePercentage,
            defaultNumberOfFans = defaultNumberOfFans,
            claimRequirements = CardClaimRequirements(
                claimGoals = claimGoals,
                claimPoints = claimPoints,
                claimBasePrice = claimBasePrice
            ),
            scoutingProgress = scoutingProgressMapper.map(scoutingProgress),
            cardMedia = scoutingCardMediaMapper.map(cardMedia),
            portraitPhoto = imageMediaMapper.map(portraitPhoto),
            goalkeeper = goalkeeperMapper.map(goalkeeper),
            createdAt = createdAt,
            updatedAt = updatedAt,
        )
    }
}
