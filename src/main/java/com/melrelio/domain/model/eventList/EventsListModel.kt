/*
 * Holds a list of event results; totalCount is only a constructor parameter, not a property.
 */
package com.melrelio.domain.model.eventList

class EventsListModel(
    totalCount: Int,
    val results: List<EventItemModel>,
)
