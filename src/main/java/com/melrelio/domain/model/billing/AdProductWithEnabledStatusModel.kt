/*
 * Pairs one ad product with its current enabled status as a single value.
 */
package com.melrelio.domain.model.billing

data class AdProductWithEnabledStatusModel(
  val adProduct: AdProductModel,
  val adsEnabledStatus: AdsEnabledStatusModel
)
