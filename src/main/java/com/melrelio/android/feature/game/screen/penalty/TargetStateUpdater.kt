/*
 * Keeps only the targets from the given round, writes them into the holder's state as view states,
 * and returns the kept user target.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.android.feature.game.screen.penalty.state.FinalTargetViewState
import com.melrelio.android.feature.game.screen.penalty.state.UserTargetViewState
import com.melrelio.domain.model.FinalTargetModel
import com.melrelio.domain.model.UserTargetModel
import com.melrelio.domain.model.game.GameRound

class TargetStateUpdater(
    private val holder: PenaltyStateHolder
) {
    suspend operator fun invoke(
        round: GameRound.RoundNumber?,
        pair: Pair<UserTargetModel?, FinalTargetModel?>
    ): UserTargetModel? {

        // A target whose round number differs from round becomes null, which clears that part of
        // the state.
        val userTarget = pair.first?.takeIf { it.roundNumber == round }
        val finalTarget = pair.second?.takeIf { it.roundNumber == round }
        // Both targets are replaced in a single write, so a target from an earlier round is
        // cleared instead of being kept.
        holder._state.value = holder._state.value.copy(
            userTarget = userTarget?.let { UserTargetViewState(it.coordinates, it.skillGameRadiusX) },
            finalTarget = finalTarget?.let { FinalTargetViewState(it.coordinates, it.outOfGoal, it.eliminated) }
        )
        return userTarget
    }
}
