/*
 * Loads a scouting card by passing the id straight to the scouting API data source, so its error,
 * card or null result comes back unchanged.
 */
package com.melrelio.domain.interactor.cards

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.dataSource.apiDataSource.ScoutingApiDataSource
import com.melrelio.domain.model.game.scouting.card.ScoutingCardModel

class GetCardDetailInteractorImpl(
    private val cardApiDataSource: ScoutingApiDataSource
) : GetCardDetailInteractor {
    override suspend fun getCardDetail(id: Long): Either<AppError, ScoutingCardModel?> {
        return cardApiDataSource.card(id)
    }
}
