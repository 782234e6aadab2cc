/*
 * Decides from the whole penalty screen state whether the rounds list is shown.
 */
package com.melrelio.android.feature.game.screen.penalty.rounds

import com.melrelio.android.feature.game.screen.penalty.viewState.PenaltyViewState

interface GameRoundsVisibilityStrategy {
    fun isRoundsVisible(state: PenaltyViewState): Boolean
}
