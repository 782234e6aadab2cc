/*
 * Activates one ability in one game, and reports failure as an error value through the Either
 * result.
 */
package com.melrelio.domain.interactor.game.abilities

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.UserModel

interface ActivateGameAbilityInteractor {
    // Returns updated user
    suspend fun activateAbility(gameId: Long, abilityId: Long): Either<AppError, UserModel>
}
