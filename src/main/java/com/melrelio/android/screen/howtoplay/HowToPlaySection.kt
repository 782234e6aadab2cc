/*
 * Fixed list of how-to-play sections. Each entry ties a displayed number to a title string, a
 * message string and an optional drawable. The adapter uses a null imageRes to pick the row layout
 * without an image. The section view component shows all four values.
 */
package com.melrelio.android.screen.howtoplay

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.melrelio.android.R

/**
 * index is set by hand and is what the row shows as its number; it is not the ordinal. GAME has
 * ordinal 0 but index 1.
 */
enum class HowToPlaySection(
    val index: Int,
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
    @DrawableRes val imageRes: Int? = null
) {
    GAME(
        index = 1,
        titleRes = R.string.how_to_play_game_title,
        messageRes = R.string.how_to_play_game_message,
        imageRes = R.drawable.how_to_play_machine
    ),
    SKILL_GAME(
        index = 2,
        titleRes = R.string.how_to_play_skill_game_title,
        messageRes = R.string.how_to_play_skill_game_message,
        imageRes = R.drawable.how_to_play_skill_game
    ),
    ELIMINATION(
        index = 3,
        titleRes = R.string.how_to_play_elimination_title,
        messageRes = R.string.how_to_play_elimination_message,
        imageRes = R.drawable.how_to_play_rounds
    ),
    GOALS(
        index = 4,
        titleRes = R.string.how_to_play_goals_title,
        messageRes = R.string.how_to_play_goals_message,
        imageRes = R.drawable.how_to_play_goals
    ),
    POINTS(
        index = 5,
        titleRes = R.string.how_to_play_points_title,
        messageRes = R.string.how_to_play_points_message,
        imageRes = R.drawable.how_to_play_livepoints
    ),
    LIVECOINS(
        index = 6,
        titleRes = R.string.how_to_play_livecoins_title,
        messageRes = R.string.how_to_play_livecoins_message,
        imageRes = R.drawable.how_to_play_livecoins
    ),
    /**
     * EVENTS and LEADERBOARD leave imageRes at its null default. They are rendered with the plain
     * section layout, whose component has no ImageView.
     */
    EVENTS(
        index = 7,
        titleRes = R.string.how_to_play_events_title,
        messageRes = R.string.how_to_play_events_message
    ),
    LEADERBOARD(
        index = 8,
        titleRes = R.string.how_to_play_leaderboard_title,
        messageRes = R.string.how_to_play_leaderboard_message
    )
}
