/*
 * Pairs a game id with the set of abilities active in it. This is the row type returned by
 * GameScoreQueries.userGamesWithActiveAbilities.
 */
package com.melrelio.data

import com.melrelio.domain.model.game.abilities.GameAbilityType

data class UserGamesWithActiveAbilities(
    val gameId: Long,
    val activeAbilities: Set<GameAbilityType>
) {
    override fun toString(): String = """
    |UserGamesWithActiveAbilities [
    |  gameId: $gameId
    |  activeAbilities: $activeAbilities
    |]
    """.trimMargin()
}
