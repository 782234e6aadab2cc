/*
 * Exposes user targets as a flow of UserTargetModel values.
 */
package com.melrelio.domain.interactor.game

import com.melrelio.domain.model.UserTargetModel
import kotlinx.coroutines.flow.Flow

interface GameUserTargetInteractor {

    fun userTargetFlow(): Flow<UserTargetModel>
}
