/*
 * User header stats, either Loading or Content with coins and extra lives. Content compares and
 * hashes by both fields. Loading reports 0 for each through the base defaults.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.headerStats

sealed class UserStatsState {

    object Loading : UserStatsState()

    class Content(
        override val totalCoins: Int,
        override val extraLives: Int,
    ) : UserStatsState() {
        /**
         * Two Content instances with equal coins and lives are equal even when they are distinct
         * objects.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true // Same reference
            if (other !is Content) return false // Not same type or null
            // Type is the same, compare all fields
            if (totalCoins != other.totalCoins) return false
            if (extraLives != other.extraLives) return false
            return true
        }

        override fun hashCode(): Int {
            var result = totalCoins.hashCode()
            result = 31 * result + extraLives.hashCode()
            return result
        }

        override fun toString(): String {
            return "Content(totalCoins=$totalCoins, extraLives=$extraLives)"
        }
    }

    /**
     * Defaults read by Loading.
     */
    open val totalCoins: Int
        get() = 0

    open val extraLives: Int
        get() = 0
}
