/*
 * Holds a venue's id, name, description, code and stream details, with a Moshi-generated JSON
 * adapter.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VenueEntity(
    val id: Long,
    val name: String,
    val description: String,
    val code: String,
    val streamInfo: StreamInfoEntity
)
