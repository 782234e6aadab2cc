/*
 * Declares streams of the latest final target and latest user target for one game, each of which
 * may emit null.
 */
package com.melrelio.domain.interactor.game.targets

import com.melrelio.domain.model.FinalTargetModel
import com.melrelio.domain.model.UserTargetModel

import kotlinx.coroutines.flow.Flow

interface GameTargetsInteractor {

    fun latestFinalTargetFlow(gameId: Long): Flow<FinalTargetModel?>

    fun latestUserTargetFlow(gameId: Long): Flow<UserTargetModel?>
}
