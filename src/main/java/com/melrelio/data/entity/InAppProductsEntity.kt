/*
 * Holds a total count alongside a list of in-app products.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InAppProductsEntity(
    val total: Int,
    val results: List<InAppProductEntity>,
)
