/*
 * Builds the list-item EventItemModel from an EventItemEntity. It copies the timestamps, name,
 * description and schedule, and uses the same cover media, venue and join-game product mappers as
 * EventDetailMapper. Unlike that mapper, it carries no people or video lists.
 */
package com.melrelio.data.entity.mapper

import com.melrelio.data.entity.EventItemEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.EventItemModel

class EventItemMapper(
    private val coverMediaMapper: CoverMediaMapper,
    private val venueMapper: VenueMapper,
    private val joinGameProductMapper: JoinGameProductMapper,
) : Mapper<EventItemEntity, EventItemModel> {

    override fun map(from: EventItemEntity): EventItemModel =
        EventItemModel(
            id = from.id,
            createdAt = from.createdAt,
            updatedAt = from.updatedAt,
            name = from.name,
            description = from.description,
            startsAt = from.startsAt,
            endsAt = from.endsAt,
            coverMedia = coverMediaMapper.map(from.coverMedia),
            venue = venueMapper.map(from.venue),
            joinGameProduct = joinGameProductMapper.map(from.joinGameProduct)
        )
}
