package com.melrelio.domain.dataSource.realTimeDataSource

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.VenueWithGameModel
import kotlinx.coroutines.flow.Flow

interface VenueRealtimeDataSource {
    fun venueFlow(venueId: String, gameId: Long): Flow<Either<AppError, VenueWithGameModel>>
    suspend fun venue(venueId: String, gameId: Long): Either<AppError, VenueWithGameModel>
    /**
     * Keyed only by venue id, unlike venueFlow and venue, which also need the game id.
     */
    fun activeSubscriberCount(venueId: String): Flow<Either<AppError, Int>>
}
