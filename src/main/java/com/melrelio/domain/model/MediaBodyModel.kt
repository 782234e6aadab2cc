/*
 * Describes a media record: id, MIME type, type, public key and optional timestamps.
 */
package com.melrelio.domain.model

import java.time.LocalDateTime

data class MediaBodyModel(
    val id: Long,
    val mimeType: String,
    val type: String,
    val publicKey: String,
    val createdAt: LocalDateTime?,
    val updatedAt: LocalDateTime?,
)
