/*
 * Represents a user profile with counters, ban flags, optional leaderboard ranks and an avatar,
 * and exposes the name as either required or optional.
 */
package com.melrelio.domain.model

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import java.time.LocalDateTime

data class UserModel(
    val id: String,
    val firestoreId: String,
    val email: String,
    val names: Names,
    val coins: Int,
    val points: Int,
    val goals: Int,
    val banned: Boolean,
    val bannedFromChat: Boolean,
    val role: String,
    val verifiedEmailAt: LocalDateTime?,
    val avatarMedia: AvatarModel,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
    val allTimeLeaderboardRank: Int?,
    val currentWeekLeaderboardRank: Int?,
    val currentMonthLeaderboardRank: Int?,
    val extraLives: Int,
    val fans: Int,
) {
    /**
     * Either both first and last name are present or the name is missing entirely; there is no
     * partial state.
     */
    sealed class Names {
        object Missing : Names()
        data class Available(val firstName: String, val lastName: String) : Names()
    }

    /**
     * Computed once at construction: Available gives Either.Value, and Missing gives Either.Error
     * carrying MissingNameError.
     */
    val namesRequired: Either<AppError.MissingNameError, Names.Available> =
        if (names is Names.Available) Either.Value(names) else Either.Error(AppError.MissingNameError)
    /**
     * Null when names is Missing; otherwise the same Available instance.
     */
    val namesOptional = (names as? Names.Available)
}
