/*
 * Actions the game button can emit: join, send target, spend an extra life, or open the store.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.gameButton

import com.melrelio.android.screen.common.Action

sealed class GameButtonAction : Action {
    object JoinGame : GameButtonAction()
    object SentTarget : GameButtonAction()
    object UseExtraLife : GameButtonAction()
    object OpenStore : GameButtonAction()
}
