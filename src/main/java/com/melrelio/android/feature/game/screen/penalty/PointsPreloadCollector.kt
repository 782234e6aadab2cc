/*
 * For each round number, logs it and then asks the holder's interactor for that round's points;
 * the returned value is not kept, so only the call's side effects matter.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.domain.model.game.GameRound
import com.melrelio.tools.logger.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class PointsPreloadCollector(private val holder: PenaltyStateHolder) : FlowCollector<GameRound.RoundNumber> {
    override suspend fun emit(value: GameRound.RoundNumber) {
        Logger.instance.d("Preloading points for the round ${value.value}", null)
        holder.pointsFromMatrixInteractor.getPoints(value)
    }
}
