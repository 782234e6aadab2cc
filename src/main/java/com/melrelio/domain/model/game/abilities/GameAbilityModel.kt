/*
 * Identifies one ability of some type within a game, with its price.
 */
package com.melrelio.domain.model.game.abilities

data class GameAbilityModel(
    val type: GameAbilityType,
    val id: Long,
    val gameId: Long,
    val price: Int,
)
