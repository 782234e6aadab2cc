/*
 * Contract that streams, for a venue code and event id, either an AppError or a list of
 * ConcatMediaSource items.
 */
package com.melrelio.domain.interactor.game.scouting

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.media.video.ConcatMediaSource
import kotlinx.coroutines.flow.Flow

interface PlaylistForGameStatusInteractor {
    fun playlistFlow(venueCode:String,eventId:Long): Flow<Either<AppError, List<ConcatMediaSource>>>
}
