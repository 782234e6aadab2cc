/*
 * Turns game button taps into penalty actions, and does so only while the component's current game
 * is Active. Join and send-target launch in the component's scope and play a sound before the
 * action is forwarded, so the action waits until playSound returns. Extra life is forwarded
 * directly, and the store button calls the component's store handler.
 */
package com.melrelio.android.screen.game.penalty.landscape

import com.melrelio.android.screen.game.Sound
import com.melrelio.android.screen.game.penalty.CurrentGameViewState
import com.melrelio.android.screen.game.penalty.PenaltyAction
import com.melrelio.android.screen.game.penalty.landscape.gameButton.GameButtonAction

import kotlinx.coroutines.launch

class GameButtonActionConsumer(
    private val component: PenaltyLandscapeViewComponent
) : (GameButtonAction) -> Unit {

    override operator fun invoke(action: GameButtonAction) {

        // A tap is dropped if no state or no current game exists yet.
        val currentGame = component.currentState?.currentGame ?: return

        if (currentGame !is CurrentGameViewState.Active) return
        when (action) {

            GameButtonAction.JoinGame -> {

                component.scope.launch {
                    component.gameSoundsManager.playSound(Sound.JoinGame)
                    component.actionConsumer.onAction(PenaltyAction.JoinGame(currentGame.id))
                }
            }
            GameButtonAction.SentTarget -> {
                // Passes false. A null result means there is no target, so no sound plays and no
                // action is sent.
                val target = component.targetSelectionEmitter.getValuesForSendingTarget(false)
                if (target != null) {

                    component.scope.launch {
                        component.gameSoundsManager.playSound(Sound.ChooseCoordinates)
                        component.actionConsumer.onAction(PenaltyAction.SendTargetCoordinates(target))
                    }
                }
            }
            // Sends the game id together with the current round number.
            GameButtonAction.UseExtraLife -> component.actionConsumer.onAction(
                PenaltyAction.UseExtraLive(
                    currentGame.id,
                    currentGame.roundNumber
                )
            )

            GameButtonAction.OpenStore -> component.onStoreClick()
        }
    }
}
