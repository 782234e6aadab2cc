package com.melrelio.domain.dataSource.realTimeDataSource

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.VenueWithGameModel
import kotlinx.coroutines.flow.Flow

interface VenueRealtimeDataSource {
    /**
     * A venue without a document gives a null value.
     */
    fun venueFlow(venueCode: String, eventId: Long): Flow<Either<AppError, VenueWithGameModel?>>
    suspend fun venue(venueCode: String, eventId: Long): Either<AppError, VenueWithGameModel?>
    /**
     * Keyed only by venue code, unlike venueFlow and venue, which also need the event id.
     */
    fun activeSubscriberCount(venueCode: String): Flow<Either<AppError, Int?>>
}
