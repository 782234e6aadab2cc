/*
 * Streams the stored user target: each table change re-runs the get query, which reads at most one
 * row on Dispatchers.IO, and equal consecutive rows are dropped before the mapper builds the
 * domain model.
 */
package com.melrelio.data.interactor.game

import com.melrelio.MelreLioDatabase
import com.melrelio.data.entity.mapper.UserTargetDbMapper
import com.melrelio.domain.interactor.game.GameUserTargetInteractor
import com.melrelio.domain.model.UserTargetModel
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class GameUserTargetInteractorImpl(
    private val database: MelreLioDatabase,
    private val userTargetDbMapper: UserTargetDbMapper,
) : GameUserTargetInteractor {
    override fun userTargetFlow(): Flow<UserTargetModel?> {
        return database.userTargetQueries
            .get()
            .asFlow()
            .mapToOneOrNull(Dispatchers.IO)
            .distinctUntilChanged()
            .map {
                // An empty table emits null here rather than ending the flow, so collectors keep
                // listening.
                it?.let { userTargetDbMapper.map(it) }
            }
    }
}
