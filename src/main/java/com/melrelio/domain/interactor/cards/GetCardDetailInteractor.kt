/*
 * Declares how to load one scouting card by id, returning an AppError or a possibly null card.
 */
package com.melrelio.domain.interactor.cards

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.game.scouting.card.ScoutingCardModel

interface GetCardDetailInteractor {
    suspend fun getCardDetail(id: Long): Either<AppError, ScoutingCardModel?>
}
