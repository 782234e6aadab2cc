/*
 * Models a player's game state as active, eliminated in a round, or waiting for the next game.
 */
package com.melrelio.domain.model

import com.melrelio.domain.model.GameRound.RoundNumber

sealed class PlayerStatus {

    fun isPlayer(): Boolean {
        return when (this) {
            is Active -> true
            is Eliminated -> true
            WaitingForNextGameToStart -> false
        }
    }

    /**
     * Eliminated counts as both player and spectator; Active is only a player, waiting only a
     * spectator.
     */
    fun isSpectator(): Boolean {
        return when (this) {
            is Active -> false
            is Eliminated -> true
            WaitingForNextGameToStart -> true
        }
    }

    data class Active(val usedExtraLifeInRound: RoundNumber?) : PlayerStatus()

    object WaitingForNextGameToStart : PlayerStatus() {
        /**
         * Prints just the simple class name.
         */
        override fun toString(): String = this::class.java.simpleName

    }

    data class Eliminated(val round: RoundNumber, val usedExtraLifeInRound: RoundNumber?) :
        PlayerStatus()


}
