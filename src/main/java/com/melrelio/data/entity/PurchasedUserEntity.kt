/*
 * Wraps one UserEntity under a user key; Moshi generates its JSON adapter.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchasedUserEntity(val user: UserEntity)
