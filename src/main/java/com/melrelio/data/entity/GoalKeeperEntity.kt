/*
 * Holds an id, first and last name, and an optional avatar decoded from JSON.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GoalKeeperEntity(
    val id: Long,
    val firstName: String,
    val lastName: String,
    val avatarMedia: AvatarEntity?
)
