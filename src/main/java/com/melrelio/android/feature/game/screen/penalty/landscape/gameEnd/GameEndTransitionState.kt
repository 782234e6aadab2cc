/*
 * Phases of the game-end presentation, reported to the consumer in this order.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd

enum class GameEndTransitionState {
    STARTED,
    BEFORE_SLIDE_DOWN,
    FINISHED
}
