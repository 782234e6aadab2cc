/*
 * Describes a game's end as one of three cases: Disabled with no data, InteractiveOnly with goals,
 * points, elimination round and shot result, or FullPresentation, which adds player counts and the
 * minimal jackpot.
 */
package com.melrelio.domain.model.game

sealed class GameEndModel {
    object Disabled : GameEndModel()

    data class InteractiveOnly(
        val goals: Int,
        val points: Int,
        val eliminatedInRound: GameRound,
        val shootingResult: ShootingResult?,
    ) : GameEndModel()

    data class FullPresentation(
        val goals: Int,
        val points: Int,
        val eliminatedInRound: GameRound,
        val shootingResult: ShootingResult?,
        val totalPlayerCount: Int,
        val currentPlayerCount: Int,
        val minimalJackpot: Int,
    ) : GameEndModel()
}
