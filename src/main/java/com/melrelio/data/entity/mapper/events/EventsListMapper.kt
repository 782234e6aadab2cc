/*
 * Maps a page of events: total is copied into totalCount unchanged, and each result goes through
 * EventItemMapper in order, with no check of totalCount against the results size.
 */
package com.melrelio.data.entity.mapper.events

import com.melrelio.data.entity.eventList.EventsListEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.eventList.EventsListModel

class EventsListMapper(
    private val eventMapper: EventItemMapper
) : Mapper<EventsListEntity, EventsListModel> {

    override fun map(from: EventsListEntity): EventsListModel {
        return EventsListModel(
            totalCount = from.total,
            results = from.results.map { eventMapper.map(it) }
        )
    }
}
