/*
 * Holds one scouting room read from JSON: an id, creation and update timestamps, a name, a cover
 * image and a linked join-game product, all required.
 */
package com.melrelio.data.entity.game.scouting

import com.melrelio.data.entity.ImageMediaEntity
import com.melrelio.data.entity.eventDetail.JoinGameProductEntity
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class ScoutingRoomItemEntity (
    val id : Long,
    val createdAt : LocalDateTime,
    val updatedAt : LocalDateTime,
    val name: String,
    val coverMedia : ImageMediaEntity,
    val joinGameProduct : JoinGameProductEntity,
)
