/*
 * Holds one ad product record with an id, two timestamps, an integer value, a store product id and
 * a nested icon.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class AdProductEntity(
    val id: Long,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
    val value: Int,
    val storeProductId: String,
    val icon: IconEntity
)
