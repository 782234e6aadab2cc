/*
 * Turns a venue's realtime updates into a stream of the locally stored current game. Each venue
 * update is first reduced to the current game's id, or kept as an error. The latest id then
 * switches the output to that game's local flow. An error or a venue with no current game produces
 * a single null instead.
 */
package com.melrelio.domain.interactor.game

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.dataSource.localDataSource.GameLocalDataSource
import com.melrelio.domain.dataSource.realTimeDataSource.VenueRealtimeDataSource
import com.melrelio.domain.model.VenueWithGameModel
import com.melrelio.domain.model.game.GameModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest

class CurrentGameInteractorImpl(
    private val gameLocalDataSource: GameLocalDataSource,
    private val venueRealtimeDataSource: VenueRealtimeDataSource,
) : CurrentGameInteractor {
    override fun gameFlow(
        venueCode: String,
        venueId: Long
    ): Flow<GameModel?> {
        return venueRealtimeDataSource.venueFlow(venueCode, venueId)
            .transform<Either<AppError, VenueWithGameModel?>, Either<AppError, Long?>> {
                when (it) {
                    is Either.Error -> emit(it)
                    is Either.Value -> emit(
                        Either.Value(
                            value = it.value?.currentGame?.id,
                        ),
                    )
                }
            }.distinctUntilChanged()
            .transformLatest {
                (it as? Either.Value)?.value?.let {
                    emitAll(
                        gameLocalDataSource.gameFlow(it)
                    )
                } ?: emitAll(flowOf<GameModel?>(null))
            }
    }
}
