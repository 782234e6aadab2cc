/*
 * Lists the actions the penalty game screen can dispatch, as a sealed hierarchy so a when over
 * them can be exhaustive.
 */
package com.melrelio.android.screen.game.penalty

import com.melrelio.android.screen.common.Action
import com.melrelio.android.screen.common.view.event.EventDetailViewState
import com.melrelio.domain.model.GameRound
import com.melrelio.domain.values.NormalizedCoordinates

sealed class PenaltyAction: Action {
    data class InitPenalty(val eventViewState: EventDetailViewState): PenaltyAction()
    data class JoinGame(val gameId: Long): PenaltyAction()
    data class DisplayNameOnLED(val selectedTarget: NormalizedCoordinates): PenaltyAction()
    data class SendTargetCoordinates(val userTarget: UserTargetViewState): PenaltyAction()
    /**
     * Has no payload, so one shared instance serves every dispatch.
     */
    object ClearError: PenaltyAction()
    data class KeyboardVisibilityChanged(val visible: Boolean): PenaltyAction()

    /**
     * Names the game and the round the extra life applies to.
     */
    data class UseExtraLive(val gameId: Long, val roundNumber: GameRound.RoundNumber): PenaltyAction()
}
