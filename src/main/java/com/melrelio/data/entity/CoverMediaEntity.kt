/*
 * Data model for a cover media item, holding only its public URL.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CoverMediaEntity(
    val publicUrl : String
)
