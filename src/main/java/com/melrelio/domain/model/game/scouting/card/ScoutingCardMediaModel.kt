/*
 * Groups three image variants of one scouting card: full card, card without hexagon, hexagon
 * alone.
 */
package com.melrelio.domain.model.game.scouting.card

import com.melrelio.domain.model.ImageMediaModel

data class ScoutingCardMediaModel(
    val card: ImageMediaModel,
    val cardNoHexagon: ImageMediaModel,
    val hexagonOnly: ImageMediaModel,
)
