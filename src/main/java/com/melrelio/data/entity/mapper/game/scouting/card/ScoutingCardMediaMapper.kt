/*
 * Builds a card media model by running each of the entity's three images through the same
 * ImageMediaMapper.
 */
package com.melrelio.data.entity.mapper.game.scouting.card

import com.melrelio.data.entity.game.scouting.card.ScoutingCardMediaEntity
import com.melrelio.data.entity.mapper.ImageMediaMapper
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.game.scouting.card.ScoutingCardMediaModel

class ScoutingCardMediaMapper(
    private val imageMediaMapper: ImageMediaMapper
) : Mapper<ScoutingCardMediaEntity, ScoutingCardMediaModel> {


    override fun map(from: ScoutingCardMediaEntity): ScoutingCardMediaModel = with(from) {
        // Each image keeps its own slot: the full card, the card without the hexagon, and the
        // hexagon alone.
        ScoutingCardMediaModel(
            card = imageMediaMapper.map(card),
            cardNoHexagon = imageMediaMapper.map(cardNoHexagon),
            hexagonOnly = imageMediaMapper.map(hexagonOnly),
        )
    }
}
