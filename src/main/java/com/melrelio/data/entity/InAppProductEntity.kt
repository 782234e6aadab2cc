/*
 * In-app product record with timestamps, store identifiers, icon and type. Moshi has no built-in
 * LocalDateTime adapter, so reading it needs one registered.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class InAppProductEntity(
    val id: Long,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
    val value: Int,
    val store: String,
    val storeProductId: String,
    val icon: IconEntity,
    val valueType: InAppProductTypeEntity
)
