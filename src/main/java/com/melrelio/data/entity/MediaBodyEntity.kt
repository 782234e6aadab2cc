/*
 * Holds a media record's id, mime type, type and public key, with two optional timestamps.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class MediaBodyEntity(
  val id: Long,
  val mimeType: String,
  val type: String,
  val publicKey: String,
  val createdAt: LocalDateTime?,
  val updatedAt: LocalDateTime?,
)
