/*
 * Identifies an in-app product by id, icon and its product type.
 */
package com.melrelio.domain.model.billing

data class InAppProductKeyModel(
  val id: String,
  val icon: String,
  val type: InAppProductTypeModel
)
