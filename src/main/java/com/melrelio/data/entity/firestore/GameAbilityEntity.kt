/*
 * Firestore-mapped price entry for one in-game ability.
 */
package com.melrelio.data.entity.firestore

import com.google.firebase.firestore.PropertyName

/**
 * Key names come from the shared ID and PRICE constants.
 */
data class GameAbilityEntity(
    @field:JvmField @PropertyName(ID)  var id: Long? = null,
    @field:JvmField @PropertyName(PRICE)  var price: Int? = null,
)
