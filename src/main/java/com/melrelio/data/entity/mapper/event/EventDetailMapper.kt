/*
 * Converts an event detail entity into its domain model by copying the scalar fields as they are
 * and handing each nested object and list to its own injected mapper. The value for
 * startWithinLimit does not come from the entity. It is read from the remote config's
 * durationToHideScoutingBeforeLive each time map runs, so every model carries whatever value the
 * config held at that moment. Teams are not kept as a list; they are folded into an optional
 * rivals model.
 */
package com.melrelio.data.entity.mapper.event

import com.melrelio.data.entity.eventDetail.EventDetailEntity
import com.melrelio.data.entity.mapper.EventGoalKeeperMapper
import com.melrelio.data.entity.mapper.EventGuestMapper
import com.melrelio.data.entity.mapper.EventModeratorMapper
import com.melrelio.data.entity.mapper.ImageMediaMapper
import com.melrelio.data.entity.mapper.VenueMapper
import com.melrelio.data.entity.mapper.YoutubeVideoMapper
import com.melrelio.data.entity.mapper.game.JoinGameProductMapper
import com.melrelio.data.entity.mapper.game.rivals.TeamMapper
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.eventDetail.EventDetailModel
import com.melrelio.domain.model.game.rivals.RivalsModel
import com.melrelio.tools.RemoteConfig

/**
 * The class has no mutable state of its own, only the injected mappers and config, so one instance
 * can map any number of entities in turn.
 */
class EventDetailMapper(
    private val imageMediaMapper: ImageMediaMapper,
    private val venueMapper: VenueMapper,
    private val eventGoalKeeperMapper: EventGoalKeeperMapper,
    private val eventModeratorMapper: EventModeratorMapper,
    private val eventGuestMapper: EventGuestMapper,
    private val joinGameProductMapper: JoinGameProductMapper,
    private val youtubeVideoMapper: YoutubeVideoMapper,
    private val teamMapper: TeamMapper,
    private val remoteConfig: RemoteConfig
) : Mapper<EventDetailEntity, EventDetailModel> {

    /**
     * Each list keeps the entity's order, because it is mapped element by element with map. An
     * empty list in the entity becomes an empty list in the model.
     */
    override fun map(from: EventDetailEntity): EventDetailModel {
        return EventDetailModel(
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
            goalKeepers = from.goalkeepers.map { eventGoalKeeperMapper.map(it) },
            moderators = from.moderators.map { eventModeratorMapper.map(it) },
            guests = from.guests.map { eventGuestMapper.map(it) },
            joinGameProduct = joinGameProductMapper.map(from.joinGameProduct),
            youtubeVideos = from.videos.map { youtubeVideoMapper.map(it) },
            // Rivals only exist when at least two teams are present; extra teams go to the vararg tail
            rivals = if (from.teams.size >= 2) {
                // Teams are assigned by position, so entity order decides team1 and team2. For
                // example, 3 teams give team1 = teams[0], team2 = teams[1] and others =
                // [teams[2]]. Exactly 2 teams give an empty others.
                RivalsModel(
                    team1 = teamMapper.map(from.teams[0]),
                    team2 = teamMapper.map(from.teams[1]),
                    others = *from.teams.drop(2).map { teamMapper.map(it) }.toTypedArray()
                )
            } else {
                // With zero or one team there is no rivals model, so null is stored and a single
                // team does not appear anywhere in the result.
                null
            }
        )
    }
}
