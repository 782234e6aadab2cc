/*
 * Holds three required image variants of a scouting card, each read and written through Moshi.
 */
package com.melrelio.data.entity.game.scouting.card

import com.melrelio.data.entity.ImageMediaEntity
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScoutingCardMediaEntity(
        val card: ImageMediaEntity,
        val cardNoHexagon: ImageMediaEntity,
        val hexagonOnly: ImageMediaEntity
)
