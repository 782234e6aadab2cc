/*
 * Lists the two event time frames, past and upcoming.
 */
package com.melrelio.domain.model

enum class EventTimeFrame {
    past, upcoming,
}
