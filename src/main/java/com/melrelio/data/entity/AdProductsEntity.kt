/*
 * Wraps a total count together with a list of ad product entities.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdProductsEntity(
    val total: Int,
    val results: List<AdProductEntity>
)
