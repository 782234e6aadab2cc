/*
 * Property-less class; any JSON object deserializes to a new instance.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class ProductsEntity(
)
