/*
 * Holds a moderator's id, first name and last name with an optional avatar, and Moshi generates
 * its JSON adapter.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ModeratorEntity(
    val id: Long,
    val firstName: String,
    val lastName: String,
    val avatarMedia: AvatarEntity?,
)
