/*
 * Two time frames an event can fall into: past or upcoming.
 */
package com.melrelio.domain.model.eventDetail

enum class EventTimeFrame {
  past, upcoming
}
