/*
 * Decides from the penalty screen state whether the goal view is shown.
 */
package com.melrelio.android.feature.game.screen.penalty.rounds

import com.melrelio.android.feature.game.screen.penalty.viewState.PenaltyViewState

interface GoalViewVisibilityStrategy {
    fun isGoalViewVisible(state: PenaltyViewState): Boolean
}
