/*
 * Plays the elimination sound through the component's game sounds manager.
 */
package com.melrelio.android.screen.game.penalty.landscape

import com.melrelio.android.screen.game.Sound

suspend fun PenaltyLandscapeViewComponent.handleElimination() {
    gameSoundsManager.playSound(Sound.Eliminated)
}
