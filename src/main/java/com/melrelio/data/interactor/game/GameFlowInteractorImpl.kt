/*
 * Streams the stored game as an optional domain model: SQLDelight re-runs the get query on each
 * table change, reads at most one row on Dispatchers.IO, and the mapper converts that row.
 */
package com.melrelio.data.interactor.game

import com.melrelio.MelreLioDatabase
import com.melrelio.data.entity.mapper.GameDbMapper
import com.melrelio.domain.interactor.game.GameFlowInteractor
import com.melrelio.domain.model.GameModel
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GameFlowInteractorImpl(
    private val database: MelreLioDatabase,
    private val mapper: GameDbMapper,
) : GameFlowInteractor {
    override fun flow(): Flow<GameModel?> {
        return database.gameQueries
            .get()
            .asFlow()
            .mapToOneOrNull(Dispatchers.IO)
            .map {
                // With no distinctUntilChanged, every change notification maps and emits again,
                // even when the row is unchanged.
                it?.let { mapper.map(it) }
            }
    }
}
