/*
 * Wraps a read-only list of penalty-point models, one per round, exposing List by delegation.
 */
package com.melrelio.domain.model

import com.melrelio.domain.model.GameRound.RoundNumber

class PenaltyPointsModelList private constructor(private val array: List<PenaltyPointsModel>) :
    List<PenaltyPointsModel> by array {

    companion object {
        suspend operator fun invoke(block: suspend (RoundNumber) -> PenaltyPointsModel): PenaltyPointsModelList {
            // Calls block in turn for each RoundNumber in declaration order, so index i holds the
            // i-th round.
            return PenaltyPointsModelList(array = RoundNumber.values().map { roundNumber -> block(roundNumber) })
        }
    }

}
