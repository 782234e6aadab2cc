/*
 * Describes an ad product by its id, an integer value, a store product id and an icon string.
 */
package com.melrelio.domain.model

data class AdProductModel(
    val id: String,
    val value: Int,
    val storeProductId: String,
    val icon: String,
)
