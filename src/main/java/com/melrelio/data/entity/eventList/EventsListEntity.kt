/*
 * Holds event items alongside a separate total count, for Moshi mapping.
 */
package com.melrelio.data.entity.eventList

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EventsListEntity(val total: Int, val results: List<EventItemEntity>)
