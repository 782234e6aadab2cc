/*
 * Streams the stored final target: SQLDelight re-runs the get query on each table change, reads at
 * most one row on Dispatchers.IO, and the mapper turns that row into a domain model.
 */
package com.melrelio.data.interactor.game

import com.melrelio.MelreLioDatabase
import com.melrelio.data.entity.mapper.FinalTargetDbMapper
import com.melrelio.domain.interactor.game.GameFinalTargetInteractor
import com.melrelio.domain.model.FinalTargetModel
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class GameFinalTargetInteractorImpl(
    private val database: MelreLioDatabase,
    private val finalTargetDbMapper: FinalTargetDbMapper,
) : GameFinalTargetInteractor {
    override fun finalTargetFlow(): Flow<FinalTargetModel?> {
        return database.finalTargetQueries
            .get()
            .asFlow()
            .mapToOneOrNull(Dispatchers.IO)
            .distinctUntilChanged()
            .map {
                // Equal consecutive rows were dropped upstream, so mapping runs only on real
                // changes, and an empty table stays null.
                it?.let { finalTargetDbMapper.map(it) }
            }
    }
}
