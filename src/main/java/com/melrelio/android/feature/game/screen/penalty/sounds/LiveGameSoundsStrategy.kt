package com.melrelio.android.feature.game.screen.penalty.sounds

/**
 * Singleton strategy whose requestFocus getter always returns true.
 */
object LiveGameSoundsStrategy : GameSoundsStrategy {
    override val requestFocus: Boolean get() = true
}
