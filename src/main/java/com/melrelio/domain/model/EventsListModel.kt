/*
 * Wraps a list of event items as results.
 */
package com.melrelio.domain.model

class EventsListModel(
    count: Int,
    val results: List<EventItemModel>,
)
