/*
 * Pairs a game's entry fee with the user's coin total, derives two checks from them, and compares
 * instances by both fields.
 */
package com.melrelio.android.feature.game.screen.penalty.state

class EntryFeeState(
    val gameFee: Int,
    val userTotalCoins: Int
) {
    /**
     * A fee of zero or less means there is no entry fee.
     */
    val hasEntryFee: Boolean get() {
        return gameFee > 0
    }

    /**
     * An equal balance passes. For example, fee 5 with 5 coins gives true.
     */
    val hasEnoughLiveCoins: Boolean get() {
        return userTotalCoins >= gameFee
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntryFeeState) return false

        if (gameFee != other.gameFee) return false
        if (userTotalCoins != other.userTotalCoins) return false

        return true
    }

    override fun hashCode(): Int {
        var result = gameFee
        result = 31 * result + userTotalCoins
        return result
    }

    override fun toString(): String {
        return "EntryFeeState(" +
                "gameFee=$gameFee, " +
                "userTotalCoins=$userTotalCoins)"
    }
}
