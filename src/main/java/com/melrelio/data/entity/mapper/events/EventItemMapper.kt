/*
 * Converts an event list row entity into its domain model. It copies the scalar fields, hands
 * cover media, venue, join product and teams to injected mappers, and reads
 * durationToHideScoutingBeforeLive from remote config on every call.
 */
package com.melrelio.data.entity.mapper.events

import com.melrelio.data.entity.eventList.EventItemEntity
import com.melrelio.data.entity.mapper.ImageMediaMapper
import com.melrelio.data.entity.mapper.VenueMapper
import com.melrelio.data.entity.mapper.game.JoinGameProductMapper
import com.melrelio.data.entity.mapper.game.rivals.TeamMapper
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.eventList.EventItemModel
import com.melrelio.tools.RemoteConfig

class EventItemMapper(
    private val imageMediaMapper: ImageMediaMapper,
    private val venueMapper: VenueMapper,
    private val joinGameProductMapper: JoinGameProductMapper,
    private val teamMapper: TeamMapper,
    private val remoteConfig: RemoteConfig,
) : Mapper<EventItemEntity, EventItemModel> {

    override fun map(from: EventItemEntity): EventItemModel {
        return EventItemModel(
            id = from.id,
            createdAt = from.createdAt,
            updatedAt = from.updatedAt,
            name = from.name,
            description = from.description,
            startsAt = from.startsAt,
            endsAt = from.endsAt,
            startWithinLimit = remoteConfig.durationToHideScoutingBeforeLive,
            coverMedia = imageMediaMapper.map(from.coverMedia),
            venue = venueMapper.map(from.venue),
            joinGameProduct = joinGameProductMapper.map(from.joinGameProduct),
            teams = from.teams.map { teamMapper.map(it) }
        )
    }
}
