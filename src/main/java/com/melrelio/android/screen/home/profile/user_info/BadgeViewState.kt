/*
 * Maps a leaderboard rank (1 to 3) in a weekly, monthly or all-time period to the drawable,
 * dimension and color resource ids used to draw a profile badge. Each subclass works out its icon
 * and three-part background from rank when it is built, and supplies its own margin dimension.
 * Text colors come from the shared base method and depend on rank alone. Values are resource ids,
 * not loaded drawables or pixels, so callers must resolve them through Android resources.
 */
package com.melrelio.android.screen.home.profile.user_info

import androidx.annotation.DrawableRes
import com.melrelio.android.R

/**
 * rank is open so each data class can override it as its own constructor property, which makes
 * rank the only field in the generated equals, hashCode and copy.
 */
sealed class BadgeViewState(
    open val rank: Int
) {

    data class WeeklyBadge(
        override val rank: Int
    ) : BadgeViewState(rank) {

        @DrawableRes
        override val icon: Int = when (rank) {
            1 -> R.drawable.ic_leaderboard_this_week_1
            2 -> R.drawable.ic_leaderboard_this_week_2
            3 -> R.drawable.ic_leaderboard_this_week_3
            else -> throw NotImplementedError()
        }

        /**
         * Follows the same rank rule as icon, with each rank selecting a matching set of left,
         * center and right drawables.
         */
        override val background: ComposableBackground = when (rank) {
            1 -> ComposableBackground(
                left = R.drawable.ic_badge_this_week_1_left,
                center = R.drawable.ic_badge_this_week_1_center,
                right = R.drawable.ic_badge_this_week_1_right
            )
            2 -> ComposableBackground(
                left = R.drawable.ic_badge_this_week_2_left,
                center = R.drawable.ic_badge_this_week_2_center,
                right = R.drawable.ic_badge_this_week_2_right
            )
            3 -> ComposableBackground(
                left = R.drawable.ic_badge_this_week_3_left,
                center = R.drawable.ic_badge_this_week_3_center,
                right = R.drawable.ic_badge_this_week_3_right
            )
            else -> throw NotImplementedError()
        }

        /**
         * A getter that returns a dimension resource id, the same for every rank in this period.
         */
        override val startEndMarginRes: Int
            get() = R.dimen.badge_this_week_margin
    }

    data class MonthlyBadge(
        override val rank: Int
    ) : BadgeViewState(rank) {

        @DrawableRes
        override val icon: Int = when (rank) {
            1 -> R.drawable.ic_leaderboard_this_month_1
            2 -> R.drawable.ic_leaderboard_this_month_2
            3 -> R.drawable.ic_leaderboard_this_month_3
            else -> throw NotImplementedError()
        }

        override val background: ComposableBackground = when (rank) {
            1 -> ComposableBackground(
                left = R.drawable.ic_badge_this_month_1_left,
                center = R.drawable.ic_badge_this_month_1_center,
                right = R.drawable.ic_badge_this_month_1_right
            )
            2 -> ComposableBackground(
                left = R.drawable.ic_badge_this_month_2_left,
                center = R.drawable.ic_badge_this_month_2_center,
                right = R.drawable.ic_badge_this_month_2_right
            )
            3 -> ComposableBackground(
                left = R.drawable.ic_badge_this_month_3_left,
                center = R.drawable.ic_badge_this_month_3_center,
                right = R.drawable.ic_badge_this_month_3_right
            )
            else -> throw NotImplementedError()
        }

        override val startEndMarginRes: Int
            get() = R.dimen.badge_this_month_margin
    }

    data class AllTimeBadge(
        override val rank: Int
    ) : BadgeViewState(rank) {

        @DrawableRes
        override val icon: Int = when (rank) {
            1 -> R.drawable.ic_leaderboard_all_time_1
            2 -> R.drawable.ic_leaderboard_all_time_2
            3 -> R.drawable.ic_leaderboard_all_time_3
            else -> throw NotImplementedError()
        }

        override val background: ComposableBackground = when (rank) {
            1 -> ComposableBackground(
                left = R.drawable.ic_badge_all_time_1_left,
                center = R.drawable.ic_badge_all_time_1_center,
                right = R.drawable.ic_badge_all_time_1_right
            )
            2 -> ComposableBackground(
                left = R.drawable.ic_badge_all_time_2_left,
                center = R.drawable.ic_badge_all_time_2_center,
                right = R.drawable.ic_badge_all_time_2_right
            )
            3 -> ComposableBackground(
                left = R.drawable.ic_badge_all_time_3_left,
                center = R.drawable.ic_badge_all_time_3_center,
                right = R.drawable.ic_badge_all_time_3_right
            )
            else -> throw NotImplementedError()
        }

        override val startEndMarginRes: Int
            get() = R.dimen.badge_all_time_margin
    }

    abstract val startEndMarginRes: Int

    abstract val icon: Int

    abstract val background: ComposableBackground

    /**
     * Unlike icon and background, this is computed on each call and throws for an out-of-range
     * rank only when called. It returns a pair of color resource ids; for example, rank 2 gives
     * silver_chalice first and iron second for every badge type.
     */
    fun textColors(): Pair<Int, Int> {
        return when (rank) {
            1 -> R.color.corn to R.color.gold
            2 -> R.color.silver_chalice to R.color.iron
            3 -> R.color.di_serria to R.color.macaroni_and_cheese
            else -> throw NotImplementedError()
        }
    }

    /**
     * Holds three drawable resource ids for the left, center and right pieces of a badge
     * background; it does not load or size them.
     */
    data class ComposableBackground(
        @DrawableRes val left: Int,
        @DrawableRes val center: Int,
        @DrawableRes val right: Int,
    )
}
