/*
 * Immutable value holder for an ad product's identifiers, value and icon.
 */
package com.melrelio.domain.model.billing

data class AdProductModel(
  val id: String,
  val value: Int,
  val storeProductId: String,
  val icon: String
)
