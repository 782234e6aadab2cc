package com.melrelio.android.feature.game.screen.rivals

import com.melrelio.android.feature.game.screen.rivals.team.TeamViewState
import com.melrelio.domain.AppError

sealed class RivalsViewState {

    /**
     * Shows progress bar.
     */
    object Loading : RivalsViewState() {
        /**
         * Prints the bare class name, without the default hash suffix.
         */
        override fun toString() = javaClass.simpleName
    }

    /**
     * When current user rivals information was successfully fetched.
     *
     * @property eventId event's id of current match details
     * @property team1 Team
     * @property team2 Team
     */
    data class Content(
        val eventId: Long,
        val team1: TeamViewState,
        val team2: TeamViewState,
    ) : RivalsViewState()

    /**
     * Shows progress in the button of the team being joined.
     *
     * @property left team, true if left otherwise false
     * @property right team, true if right otherwise false
     */
    data class Joining(val left: Boolean) : RivalsViewState() {
        /**
         * Always the opposite of left, so exactly one button shows progress.
         */
        val right = !left

        /**
         * Only left is printed because right is derived from it.
         */
        override fun toString() = "Joining(left=$left)"
    }

    /**
     * Indicates when any [error] was thrown.
     *
     * @property error [AppError]
     */
    data class Error(val error: AppError) : RivalsViewState()

    /**
     * Indicates when current user has already joined.
     */
    object Joined : RivalsViewState() {
        override fun toString() = javaClass.simpleName
    }

    /**
     * Indicates when current user is not rivals of match.
     */
    object NotRivals : RivalsViewState() {
        override fun toString() = javaClass.simpleName
    }
}
