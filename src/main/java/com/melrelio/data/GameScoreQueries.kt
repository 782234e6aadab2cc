/*
 * Declares the operations on stored game scores. Reading a game's row or the per-game ability sets
 * returns a Query, while the other calls insert a row or update the game-end-shown flag,
 * extra-life and ability state. As a Transacter, these calls can be grouped in one transaction.
 */
package com.melrelio.data

import com.melrelio.domain.model.game.GameRound
import com.melrelio.domain.model.game.score.EliminationReason
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface GameScoreQueries : Transacter {
    fun get(gameId: Long): Query<GameScoreEntity>
    fun updateGameEndWasShown(gameEndWasShown: Boolean, gameId: Long)
    fun userGamesWithActiveAbilities(): Query<UserGamesWithActiveAbilities>
    fun insert(gameScoreEntity: GameScoreEntity)
    fun joinGame(gameId: Long?)
    fun useExtraLifeInRound(roundNumber: GameRound.RoundNumber?, gameId: Long)
    fun revertUseExtraLifeInRound(
        roundNumber: GameRound.RoundNumber?,
        eliminationReason: EliminationReason?,
        gameId: Long
    )

    fun activateAbility(gameId: Long, abilityId: Long)
}
