/*
 * Pairs a MIME type string with a type string, and Moshi generates its JSON adapter.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaRequestEntity(
    val mimeType: String,
    val type: String,
)
