/*
 * Turns a venue's realtime stream into a stream of its current game, passing errors on as they
 * arrive.
 */
package com.melrelio.domain.interactor

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.dataSource.realTimeDataSource.VenueRealtimeDataSource
import com.melrelio.domain.model.game.GameModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

class GameStateOfEventInteractorImpl(
    private val venueRealtimeDataSource: VenueRealtimeDataSource
) : GameStateOfEventInteractor {
    override fun gameStateFlow(
        venueCode: String,
        eventId: Long
    ): Flow<Either<AppError, GameModel?>> {
        return venueRealtimeDataSource.venueFlow(venueCode, eventId).run {
            // The venue stream is collected only when this flow is collected, and again for each
            // collector.
            flow {
                collect {
                    when (it) {
                        is Either.Error -> emit(it)
                        is Either.Value -> {
                            // A null venue and a venue with no current game both become
                            // Value(null) rather than being skipped.
                            val game = it.value?.currentGame
                            emit(Either.Value(game))
                        }
                    }
                }
            }
        }
    }
}
