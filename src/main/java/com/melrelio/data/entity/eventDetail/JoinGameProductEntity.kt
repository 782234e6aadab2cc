/*
 * Describes a join game product: id, name, optional description and integer price.
 */
package com.melrelio.data.entity.eventDetail

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JoinGameProductEntity(
  val id: Long,
  val name: String,
  val description: String?,
  val price: Int,
)
