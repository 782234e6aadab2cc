/*
 * Builds a UserModel from a UserEntity, title-casing both names with the device's default locale
 * before deciding whether they are usable. The avatar goes through the injected AvatarMapper, and
 * the three leaderboard ranks are read from optional nested sections of the entity.
 */
package com.melrelio.data.entity.mapper

import com.melrelio.domain.Mapper
import com.melrelio.data.entity.UserEntity
import com.melrelio.domain.model.UserModel
import java.util.Locale

class UserMapper(private val avatarMapper: AvatarMapper) : Mapper<UserEntity, UserModel> {

    override fun map(from: UserEntity): UserModel {
        // Because Locale.getDefault() is used, the same stored name can be cased differently on
        // devices set to different locales.
        val firstName = from.firstName?.titleCase(Locale.getDefault())
        val lastName = from.lastName?.titleCase(Locale.getDefault())
        // Ranks are read through safe calls, so a missing leaderboard or a missing period section
        // leaves that rank null instead of failing.
        return UserModel(
            id = from.id,
            firestoreId = from.firestoreId,
            email = from.email,
            names =
                when {
                    // The check runs on the converted values, and if either source name is null
                    // the user gets Names.Missing.
                    firstName != null && lastName != null ->
                        UserModel.Names.Available(firstName = firstName, lastName = lastName)
                    else -> UserModel.Names.Missing
                },
            coins = from.coins,
            points = from.points,
            goals = from.goals,
            banned = from.banned,
            bannedFromChat = from.bannedFromChat,
            role = from.role,
            verifiedEmailAt = from.verifiedEmailAt,
            avatarMedia = avatarMapper.map(from.avatarMedia),
            createdAt = from.createdAt,
            updatedAt = from.updatedAt,
            allTimeLeaderboardRank = from.leaderboard?.allTime?.rank,
            currentMonthLeaderboardRank = from.leaderboard?.currentMonth?.rank,
            currentWeekLeaderboardRank = from.leaderboard?.currentWeek?.rank,
            extraLives = from.extraLives,
            fans = from.fans,
        )
    }
}
