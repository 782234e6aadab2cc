/*
 * Reports whether the player moved the target, but only while the captured game status allows
 * target moves.
 */
package com.melrelio.android.screen.game.penalty

import com.melrelio.domain.model.GameStatus

class PlayerMovedTargetFilter(
    private val currentGameViewState: CurrentGameViewState
) : (PenaltyViewState) -> Boolean {
    override fun invoke(state: PenaltyViewState): Boolean {
        // Returns true only when the status is PlayersChoosingTarget or DisplayingPlayerNames and
        // state.playerMovedTarget is true; any other status gives false.
        return when (currentGameViewState.status) {
            in listOf(
                GameStatus.PlayersChoosingTarget,
                GameStatus.DisplayingPlayerNames
            ) -> state.playerMovedTarget
            else -> false
        }
    }
}
