/*
 * Same shape as GoalKeeperEntity: id, names and optional avatar, decoded by Moshi.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GuestEntity(
    val id: Long,
    val firstName: String,
    val lastName: String,
    val avatarMedia: AvatarEntity?
)
