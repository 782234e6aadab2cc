/*
 * Holds the key, bucket and signed policy fields, with @Json mapping the hyphenated JSON names
 * onto Kotlin property names.
 */
package com.melrelio.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaFieldsEntity(
  val key: String,
  val bucket: String,
  @Json(name = "X-Amz-Algorithm") val algorithm: String,
  @Json(name = "X-Amz-Credential") val credentials: String,
  @Json(name = "X-Amz-Date") val date: String,
  @Json(name = "Policy") val policy: String,
  @Json(name = "X-Amz-Signature") val signature: String,
)
