/*
 * Reads and writes per-game final and user targets through SQLDelight queries, turning rows into
 * domain models with the two mappers and models back into rows for inserts. One-shot reads and
 * inserts run on the IO dispatcher inside suspend functions. Each flow re-runs its query whenever
 * SQLDelight reports a change to the queried table, emits the single row or null, drops
 * consecutive equal rows and then maps the row. Inserts made through the save methods can
 * therefore cause the matching flows to emit again.
 */
package com.melrelio.data.dataSource.localDataSource

import com.melrelio.data.FinalTargetQueries
import com.melrelio.data.UserTargetQueries
import com.melrelio.data.entity.mapper.game.target.FinalTargetDbMapper
import com.melrelio.data.entity.mapper.game.target.UserTargetDbMapper
import com.melrelio.domain.dataSource.localDataSource.GameTargetLocalDataSource
import com.melrelio.domain.model.FinalTargetModel
import com.melrelio.domain.model.UserTargetModel
import com.melrelio.domain.model.game.GameRound
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class GameTargetDbDataSource(
    private val finalTargetQueries: FinalTargetQueries,
    private val finalTargetDbMapper: FinalTargetDbMapper,
    private val userTargetQueries: UserTargetQueries,
    private val userTargetDbMapper: UserTargetDbMapper,
) : GameTargetLocalDataSource {
    override suspend fun finalTarget(
        gameId: Long,
        roundNumber: GameRound.RoundNumber,
    ): FinalTargetModel? =
        withContext(Dispatchers.IO) {
            // executeAsOneOrNull gives null when no row matches, and the safe call then skips the
            // mapper; it throws if the query yields more than one row.
            finalTargetQueries
                .fromRound(gameId, roundNumber)
                .executeAsOneOrNull()
                ?.let(finalTargetDbMapper::map)
        }

    /**
     * distinctUntilChanged compares raw rows before mapping, so the mapper runs only when the row
     * actually changes, or turns to or from null.
     */
    override fun finalTargetFlow(
        gameId: Long,
        roundNumber: GameRound.RoundNumber,
    ): Flow<FinalTargetModel?> =
        finalTargetQueries
            .fromRound(gameId, roundNumber)
            .asFlow()
            .mapToOneOrNull(Dispatchers.IO)
            .distinctUntilChanged()
            .map { target -> target?.let(finalTargetDbMapper::map) }

    /**
     * This is the same pipeline keyed only by gameId through the latest query, and it emits null
     * while that query returns no row.
     */
    override fun latestFinalTargetFlow(gameId: Long): Flow<FinalTargetModel?> =
        finalTargetQueries
            .latest(gameId)
            .asFlow()
            .mapToOneOrNull(Dispatchers.IO)
            .distinctUntilChanged()
            .map { target -> target?.let(finalTargetDbMapper::map) }

    override fun latestUserTargetFlow(gameId: Long): Flow<UserTargetModel?> =
        userTargetQueries
            .latest(gameId)
            .asFlow()
            .mapToOneOrNull(Dispatchers.IO)
            .distinctUntilChanged()
            .map { target -> target?.let(userTargetDbMapper::map) }

    override suspend fun saveFinalTarget(model: FinalTargetModel) =
        withContext(Dispatchers.IO) {
            // mapReverse turns the domain model into the row shape that insert expects.
            finalTargetQueries.insert(finalTargetDbMapper.mapReverse(model))
        }

    override suspend fun saveUserTarget(model: UserTargetModel) =
        withContext(Dispatchers.IO) {
            userTargetQueries.insert(userTargetDbMapper.mapReverse(model))
        }

    /**
     * This mirrors finalTargetFlow, using the user target queries and mapper.
     */
    override fun userTargetFlow(
        gameId: Long,
        roundNumber: GameRound.RoundNumber,
    ): Flow<UserTargetModel?> =
        userTargetQueries
            .fromRound(gameId, roundNumber)
            .asFlow()
            .mapToOneOrNull(Dispatchers.IO)
            .distinctUntilChanged()
            .map { target -> target?.let(userTargetDbMapper::map) }
}
