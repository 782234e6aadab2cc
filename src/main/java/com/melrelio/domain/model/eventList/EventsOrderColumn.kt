/*
 * Enumerates the three event columns that can serve as an ordering key.
 */
package com.melrelio.domain.model.eventList

enum class EventsOrderColumn {
    id,
    createdAt,
    startsAt,
}
