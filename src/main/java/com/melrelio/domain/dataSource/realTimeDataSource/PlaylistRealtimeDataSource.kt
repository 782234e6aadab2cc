/*
 * Fetches one event's playlist at a venue in a single suspending call, with videos grouped by game
 * status.
 */
package com.melrelio.domain.dataSource.realTimeDataSource

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.VideoModel
import com.melrelio.domain.model.game.GameStatus
import java.util.LinkedHashMap

interface PlaylistRealtimeDataSource {
    /**
     * LinkedHashMap keeps the statuses in insertion order.
     */
    suspend fun playlist(venueCode: String, eventId: Long): Either<AppError, LinkedHashMap<GameStatus, List<VideoModel>>>
}
