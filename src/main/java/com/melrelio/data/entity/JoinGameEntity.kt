/*
 * Pairs a required id with an eventId that may be null.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JoinGameEntity(
    val id: Long,
    val eventId: Long?,
)
