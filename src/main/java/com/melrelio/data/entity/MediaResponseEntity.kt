/*
 * Holds a media body, a URL string and its fields, and Moshi generates its JSON adapter.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaResponseEntity(
    val media: MediaBodyEntity,
    val url: String,
    val fields: MediaFieldsEntity,
)
