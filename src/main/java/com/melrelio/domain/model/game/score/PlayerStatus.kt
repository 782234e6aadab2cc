/*
 * Models whether someone is playing, was knocked out in a given round, or waits for the next game.
 */
package com.melrelio.domain.model.game.score

import com.melrelio.domain.model.game.GameRound

sealed class PlayerStatus {
    data class Active(val usedExtraLifeInRound: GameRound.RoundNumber?) : PlayerStatus()
    data class Eliminated(
        val round: GameRound.RoundNumber, // в каком раунде выбыл
        val eliminationReason: EliminationReason,
        val usedExtraLifeInRound: GameRound.RoundNumber?,
    ) : PlayerStatus()

    object WaitingForNextGameToStart : PlayerStatus() {
        /**
         * Returns the plain class name instead of the default name-and-hash string.
         */
        override fun toString(): String = this::class.java.simpleName
    }

    /**
     * Eliminated counts as both player and spectator, Active only as player, waiting only as
     * spectator.
     */
    fun isPlayer() = this is Eliminated || this is Active
    fun isSpectator() = this is WaitingForNextGameToStart || this is Eliminated
}
