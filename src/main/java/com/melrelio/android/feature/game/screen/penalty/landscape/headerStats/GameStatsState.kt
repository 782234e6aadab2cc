/*
 * Header stats state, either Loading or Content with counts and visibility flags. Content defines
 * equals, hashCode and toString by hand over its four fields, so two instances with the same
 * values compare equal. The base properties default to hidden and null, which is what Loading
 * reports. Hidden is a Content with zero counts and both flags off.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.headerStats

sealed class GameStatsState {
    object Loading : GameStatsState()
    class Content(
        override val gameViewersCount: Int?,
        val gamePlayersCount: Int,
        override val showGameViewers: Boolean,
        override val showPlayers: Boolean,
    ) : GameStatsState() {

        /**
         * Field-by-field comparison, so distinct instances holding the same values are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true // Same reference
            if (other !is Content) return false // Not same type or null
            // Type is the same, compare all fields
            if (gameViewersCount != other.gameViewersCount) return false
            if (gamePlayersCount != other.gamePlayersCount) return false
            if (showGameViewers != other.showGameViewers) return false
            if (showPlayers != other.showPlayers) return false
            return true
        }

        override fun hashCode(): Int {
            // The nullable viewers count hashes to 0 when null; booleans are folded in as 1 or 0.
            var result = gameViewersCount.hashCode()
            result = 31 * result + gamePlayersCount.hashCode()
            result = 31 * result + if (showGameViewers) 1 else 0
            result = 31 * result + if (showPlayers) 1 else 0
            return result
        }

        override fun toString(): String {
            return "Content(gameViewersCount=$gameViewersCount, gamePlayersCount=$gamePlayersCount, showGameViewers=$showGameViewers, showPlayers=$showPlayers)"
        }
    }

    /**
     * Loading inherits these defaults: nothing shown and no viewers count.
     */
    open val showGameViewers: Boolean
        get() = false

    open val showPlayers: Boolean
        get() = false

    open val gameViewersCount: Int?
        get() = null

    companion object {
        /**
         * Both flags false, so rendering it hides both groups.
         */
        internal val Hidden: Content = Content(
            gameViewersCount = 0,
            gamePlayersCount = 0,
            showGameViewers = false,
            showPlayers = false,
        )
    }
}
