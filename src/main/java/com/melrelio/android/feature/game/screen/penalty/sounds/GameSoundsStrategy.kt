/*
 * Declares the requestFocus flag that sound strategies supply.
 */
package com.melrelio.android.feature.game.screen.penalty.sounds

interface GameSoundsStrategy {
    val requestFocus: Boolean
}
