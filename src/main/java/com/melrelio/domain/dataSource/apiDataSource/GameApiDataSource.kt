/*
 * Declares suspending game actions sent to the server: joining, submitting a chosen target,
 * spending an extra life, buying an ability and showing a name on the LED display. Each yields
 * Either with AppError on the left.
 */
package com.melrelio.domain.dataSource.apiDataSource

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.FinalTargetModel
import com.melrelio.domain.model.UserModel
import com.melrelio.domain.model.UserTargetModel
import com.melrelio.domain.model.game.GameRound
import com.melrelio.domain.model.game.score.EliminationReason
import com.melrelio.domain.values.NormalizedCoordinates

interface GameApiDataSource {

    suspend fun joinGame(
        id: Long,
    ): Either<AppError, Unit>

    suspend fun sendChosenTarget(
        userTarget: UserTargetModel
    ): Either<AppError, FinalTargetModel>

    /**
     * Success carries a UserModel, as it does for purchaseAbility.
     */
    suspend fun useExtraLife(
        gameId: Long,
        roundNumber: GameRound.RoundNumber,
        eliminationReason: EliminationReason,
    ): Either<AppError, UserModel>

    suspend fun purchaseAbility(
        id: Long,
        abilityId: Long,
    ): Either<AppError, UserModel>

    suspend fun displayNameOnLED(
        gameId: Long,
        target: NormalizedCoordinates,
    ): Either<AppError, Unit>
}
