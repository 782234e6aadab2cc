/*
 * Reads the stored game score through SQLDelight, as a live Flow that re-emits when the table
 * changes or as a one-shot suspend read, mapping the entity to a domain model and yielding null
 * when no row exists.
 */
package com.melrelio.data.interactor.game.score

import com.melrelio.MelreLioDatabase
import com.melrelio.data.entity.mapper.GameScoreDbMapper
import com.melrelio.domain.interactor.game.score.GameScoreInteractor
import com.melrelio.domain.model.GameScoreModel
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class GameScoreInteractorImpl(
    private val database: MelreLioDatabase,
    private val mapper: GameScoreDbMapper
) : GameScoreInteractor {

    /**
     * Each table change re-runs the query on Dispatchers.IO, and an empty result emits null rather
     * than failing.
     */
    override fun flow(): Flow<GameScoreModel?> {
        return database.gameScoreQueries
            .get()
            .asFlow()
            .mapToOneOrNull(Dispatchers.IO)
            .map { scoreEntity -> scoreEntity?.let(mapper::map) }
    }

    override suspend fun get(): GameScoreModel? {
        // Moves the blocking query onto IO so callers on the main thread are not blocked;
        // executeAsOneOrNull throws if the query returns more than one row.
        val stats = withContext(Dispatchers.IO) {
            database.gameScoreQueries.get().executeAsOneOrNull()?.let(mapper::map)
        }

        return stats
    }
}
