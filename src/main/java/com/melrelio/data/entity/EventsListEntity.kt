/*
 * Pairs a total count with a list of event items decoded by Moshi.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EventsListEntity(
  val total: Int,
  val results: List<EventItemEntity>,
)
