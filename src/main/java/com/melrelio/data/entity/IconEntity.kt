/*
 * Holds an icon's public URL, read from JSON by Moshi.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IconEntity(
    val publicUrl: String
)
