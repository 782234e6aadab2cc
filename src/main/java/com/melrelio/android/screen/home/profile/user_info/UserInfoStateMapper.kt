/*
 * Builds the profile content from a UserModel, or fails with the error that namesRequired gives.
 * The counters are copied across as they are, and one badge is picked from the leaderboard ranks.
 */
package com.melrelio.android.screen.home.profile.user_info

import com.melrelio.android.screen.home.leaderboard.TOP_LEADERS
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.UserModel

class UserInfoStateMapper : Mapper<UserModel, Either<AppError, UserInfoViewState.Content>> {
    override fun map(from: UserModel): Either<AppError, UserInfoViewState.Content> {
        // An Error from namesRequired is rewrapped with the same AppError, so no partial content
        // is built without names.
        return when (val names = from.namesRequired) {
            is Either.Error -> Either.Error(names.error)

            is Either.Value -> {
                UserInfoViewState.Content(
                    firstName = names.value.firstName,
                    lastName = names.value.lastName,
                    points = from.points,
                    coins = from.coins,
                    goals = from.goals,
                    extraLives = from.extraLives,
                    fans = from.fans,
                    badge = mapToBadge(from)
                ).let { Either.Value(it) }
            }
        }
    }

    // All-time rank wins over monthly, monthly over weekly; only top three earn a badge
    private fun mapToBadge(model: UserModel): BadgeViewState? {
        return when {
            // A null rank is never in TOP_LEADERS, so each !! runs only on a present rank; e.g.
            // all-time 5, monthly 2 gives MonthlyBadge(2).
            model.allTimeLeaderboardRank in TOP_LEADERS -> BadgeViewState.AllTimeBadge(model.allTimeLeaderboardRank!!)
            model.currentMonthLeaderboardRank in TOP_LEADERS -> BadgeViewState.MonthlyBadge(model.currentMonthLeaderboardRank!!)
            model.currentWeekLeaderboardRank in TOP_LEADERS -> BadgeViewState.WeeklyBadge(model.currentWeekLeaderboardRank!!)
            else -> null
        }
    }
}
