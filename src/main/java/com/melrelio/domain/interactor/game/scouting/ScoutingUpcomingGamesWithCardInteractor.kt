/*
 * Contract for a stream, per room id, of upcoming games each paired with its card, or an AppError.
 */
package com.melrelio.domain.interactor.game.scouting

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.game.scouting.ScoutingGameWithCardModel
import kotlinx.coroutines.flow.Flow

interface ScoutingUpcomingGamesWithCardInteractor {
    fun gamesWithCardFlow(roomId:Long): Flow<Either<AppError,List<ScoutingGameWithCardModel>>>
}
