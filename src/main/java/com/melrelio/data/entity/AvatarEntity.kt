/*
 * Holds an avatar record in which every field may be null except publicUrl, which the adapter
 * requires.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class AvatarEntity(
    val id: Long?,
    val createdAt: LocalDateTime?,
    val updatedAt: LocalDateTime?,
    val deletedAt: LocalDateTime?,
    val mimeType: String?,
    val type: String?,
    val publicKey: String?,
    val createdByUserId: Long?,
    val publicUrl: String,
)
