/*
 * Reads and writes game score rows through the SQLDelight GameScoreQueries, converting between
 * rows and GameScoreModel with GameScoreDbMapper. One-shot reads and the flag update run on
 * Dispatchers.IO, while the Flow methods re-run their query after each table change and map the
 * results on IO.
 */
package com.melrelio.data.dataSource.localDataSource

import com.melrelio.data.GameScoreQueries
import com.melrelio.data.entity.mapper.game.score.GameScoreDbMapper
import com.melrelio.domain.dataSource.localDataSource.GameScoreLocalDataSource
import com.melrelio.domain.model.game.abilities.GameAbilityType
import com.melrelio.domain.model.game.score.GameScoreModel
import com.squareup.sqldelight.runtime.coroutines.mapToList
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import com.squareup.sqldelight.runtime.coroutines.asFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

class GameScoreDbDataSource(
    val gameScoreQueries: GameScoreQueries,
    val mapper: GameScoreDbMapper
) : GameScoreLocalDataSource {
    /**
     * Yields null rather than throwing when no row matches gameId.
     */
    override suspend fun gameScore(gameId: Long): GameScoreModel? {
        return withContext(Dispatchers.IO) {
            gameScoreQueries.get(gameId)
                .executeAsOneOrNull()
                ?.let(mapper::map)
        }
    }

    /**
     * Emits null while no row exists for gameId, then a freshly mapped model after each change to
     * the queried table.
     */
    override fun gameScoreFlow(gameId: Long): Flow<GameScoreModel?> {
        return gameScoreQueries.get(gameId)
            .asFlow()
            .mapToOneOrNull(Dispatchers.IO)
            .map { it?.let(mapper::map) }
    }

    override suspend fun insert(model: GameScoreModel) {
        gameScoreQueries.insert(mapper.mapReverse(model))
    }

    override suspend fun updateGameEndWasShown(gameId: Long, wasShown: Boolean) {
        withContext(Dispatchers.IO) {
            gameScoreQueries.updateGameEndWasShown(wasShown, gameId)
        }
    }

    /**
     * distinctUntilChanged drops re-runs that return an equal row list, so mapLatest rebuilds the
     * gameId-to-abilities map only on a real change; if two rows share a gameId, associate keeps
     * the later one.
     */
    override fun userGamesWithActiveAbilities(): Flow<Map<Long, Set<GameAbilityType>>> {
        return gameScoreQueries.userGamesWithActiveAbilities()
            .asFlow()
            .mapToList(Dispatchers.IO)
            .distinctUntilChanged()
            .mapLatest { rows ->
                rows.associate { row -> row.gameId to row.activeAbilities }
            }
    }
}
