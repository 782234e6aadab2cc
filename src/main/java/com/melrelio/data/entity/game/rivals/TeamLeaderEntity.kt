package com.melrelio.data.entity.game.rivals

import com.melrelio.data.entity.AvatarEntity
import com.squareup.moshi.JsonClass

/**
 * The leader of a team; nationalityCode is a two-letter country code.
 */
@JsonClass(generateAdapter = true)
data class TeamLeaderEntity(
    val id: Long,
    val firstName: String,
    val lastName: String,
    val nationalityCode: String?,
    val avatarMedia: AvatarEntity,
)
