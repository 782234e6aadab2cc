/*
 * Closed set of actions the penalty game button sends to an ActionConsumer; because it is sealed,
 * a when over it can be exhaustive without an else branch.
 */
package com.melrelio.android.screen.game.penalty.landscape.gameButton

import com.melrelio.android.screen.common.Action

sealed class GameButtonAction : Action {
    object JoinGame : GameButtonAction()
    object SentTarget : GameButtonAction()
    object UseExtraLife : GameButtonAction()
    object OpenStore : GameButtonAction()
}
