/*
 * Shares the button's latest view state across threads, and reading it before the first assignment
 * throws UninitializedPropertyAccessException.
 */
package com.melrelio.android.screen.game.penalty.landscape.gameButton

class GameButtonViewStateDelegate {

    @Volatile
    lateinit var state: GameButtonViewState
}
