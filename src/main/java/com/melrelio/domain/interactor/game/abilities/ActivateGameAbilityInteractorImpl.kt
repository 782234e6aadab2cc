/*
 * Activates an ability through the game API source's purchase call for that game and ability id,
 * and returns that call's error or updated user unchanged.
 */
package com.melrelio.domain.interactor.game.abilities

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.dataSource.apiDataSource.GameApiDataSource
import com.melrelio.domain.model.UserModel

class ActivateGameAbilityInteractorImpl(
    private val gameApiDataSource: GameApiDataSource,
) : ActivateGameAbilityInteractor {
    override suspend fun activateAbility(gameId: Long, abilityId: Long): Either<AppError, UserModel> =
        gameApiDataSource.purchaseAbility(gameId, abilityId)
}
