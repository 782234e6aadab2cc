/*
 * Assembles an EventDetailModel from an EventDetailEntity by copying its scalar fields and passing
 * each nested part to an injected mapper. Cover media, venue and join-game product each take one
 * mapper call. The goalkeeper, moderator, guest and video lists are mapped element by element,
 * keeping their order and size.
 */
package com.melrelio.data.entity.mapper

import com.melrelio.data.entity.EventDetailEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.EventDetailModel

class EventDetailMapper(
    private val coverMediaMapper: CoverMediaMapper,
    private val venueMapper: VenueMapper,
    private val goalKeeperMapper: GoalKeeperMapper,
    private val moderatorMapper: ModeratorMapper,
    private val guestMapper: GuestMapper,
    private val joinGameProductMapper: JoinGameProductMapper,
    private val videoMapper: VideoMapper
) : Mapper<EventDetailEntity, EventDetailModel> {
    
    override fun map(from: EventDetailEntity): EventDetailModel {
        val id = from.id
        val updatedAt = from.updatedAt
        val createdAt = from.createdAt
        // CoverMediaMapper takes a possibly null cover and falls back to a placeholder URL, so
        // this never yields a missing cover.
        val coverMedia = coverMediaMapper.map(from.coverMedia)
        val description = from.description
        val endsAt = from.endsAt
        val name = from.name
        val startsAt = from.startsAt
        val venue = venueMapper.map(from.venue)
        
        // Each list is mapped one item at a time; an empty list gives an empty list, and a failing
        // item mapper aborts the whole mapping.
        val goalkeepers = from.goalkeepers.map { goalKeeperMapper.map(from = it) }
        val moderators = from.moderators.map { moderatorMapper.map(from = it) }
        val guests = from.guests.map { guestMapper.map(from = it) }
        
        val joinGameProduct = joinGameProductMapper.map(from.joinGameProduct)
        val videos = from.videos.map { videoMapper.map(from = it) }
        
        return EventDetailModel(
            id = id,
            createdAt = createdAt,
            updatedAt = updatedAt,
            name = name,
            description = description,
            startsAt = startsAt,
            endsAt = endsAt,
            coverMedia = coverMedia,
            venue = venue,
            goalkeepers = goalkeepers,
            moderators = moderators,
            guests = guests,
            joinGameProduct = joinGameProduct,
            videos = videos
        )
    }
}
