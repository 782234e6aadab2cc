/*
 * Builds a leaderboard entry from a leader entity, title-casing names, mapping the avatar and
 * delegating leaderboards to their own mapper.
 */
package com.melrelio.data.entity.mapper

import com.melrelio.data.entity.LeaderEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.LeaderModel
import java.util.Locale

class LeaderMapper(
    private val avatarMediaMapper: AvatarMapper,
    private val leaderboardsMapper: LeaderboardsMapper
) : Mapper<LeaderEntity, LeaderModel> {
    /**
     * Unlike the event mappers, avatarMedia is mapped with no null check, and both names pass
     * through titleCase with the default locale.
     */
    override fun map(from: LeaderEntity): LeaderModel = LeaderModel(
        id = from.id,
        firstName = from.firstName.titleCase(Locale.getDefault()),
        lastName = from.lastName.titleCase(Locale.getDefault()),
        avatarMedia = avatarMediaMapper.map(from.avatarMedia),
        leaderboards = leaderboardsMapper.map(from.leaderboards)
    )
}
