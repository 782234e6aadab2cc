/*
 * Holds one scouting room's id, timestamps, display name, cover image and join-game product as an
 * immutable value.
 */
package com.melrelio.domain.model.game.scouting

import com.melrelio.domain.model.ImageMediaModel
import com.melrelio.domain.model.eventDetail.JoinGameProductModel
import java.time.LocalDateTime

data class ScoutingRoomItemModel(
    val id: Long,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
    val name: String,
    val coverMedia: ImageMediaModel,
    val joinGameProduct: JoinGameProductModel,
)
