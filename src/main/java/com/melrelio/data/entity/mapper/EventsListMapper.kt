/*
 * Converts an EventsListEntity into an EventsListModel, passing each result through
 * EventItemMapper in order. Total is copied as given rather than recomputed from the list size.
 */
package com.melrelio.data.entity.mapper

import com.melrelio.data.entity.EventsListEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.EventsListModel

class EventsListMapper(
    private val eventMapper: EventItemMapper,
) : Mapper<EventsListEntity, EventsListModel> {

    override fun map(from: EventsListEntity): EventsListModel =
        EventsListModel(
            total = from.total,
            list = from.results.map(eventMapper::map)
        )
}
