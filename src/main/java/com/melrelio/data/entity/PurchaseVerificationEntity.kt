/*
 * Pairs a product identifier with a token, both required non-null strings.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class PurchaseVerificationEntity(

    val productId: String,

    val token: String,
)
