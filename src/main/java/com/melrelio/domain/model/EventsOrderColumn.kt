/*
 * Lists the three event fields that an ordering can name: id, createdAt and startsAt.
 */
package com.melrelio.domain.model

enum class EventsOrderColumn {
    id, createdAt, startsAt,
}
