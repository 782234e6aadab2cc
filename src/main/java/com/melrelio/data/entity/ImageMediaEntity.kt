/*
 * Plain class holding an image's public URL; equality compares references.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ImageMediaEntity(
    val publicUrl: String
)
