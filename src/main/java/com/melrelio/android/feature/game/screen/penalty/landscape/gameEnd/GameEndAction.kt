/*
 * Actions the game-end panel reports: full presentation shown, and each transition phase reached.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd

import com.melrelio.android.screen.common.Action

sealed class GameEndAction : Action {

    object GameEndWasShown : GameEndAction()

    data class TransitionChanged(
        val state: GameEndTransitionState
    ) : GameEndAction()
}
