package com.melrelio.data.entity.game.abilities

import com.squareup.moshi.JsonClass

/**
 * Body of an in-game ability purchase.
 */
@JsonClass(generateAdapter = true)
data class AbilityPurchaseRequestEntity(
    val abilityId: Long,
)
