/*
 * Exposes final targets as a flow of FinalTargetModel values.
 */
package com.melrelio.domain.interactor.game

import com.melrelio.domain.model.FinalTargetModel
import kotlinx.coroutines.flow.Flow

interface GameFinalTargetInteractor {

    fun finalTargetFlow(): Flow<FinalTargetModel>
}
