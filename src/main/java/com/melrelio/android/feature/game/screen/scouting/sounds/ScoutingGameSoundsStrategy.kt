/*
 * Game sounds strategy for the scouting screen, whose only setting turns off requesting focus.
 */
package com.melrelio.android.feature.game.screen.scouting.sounds

import com.melrelio.android.feature.game.screen.penalty.sounds.GameSoundsStrategy

internal object ScoutingGameSoundsStrategy : GameSoundsStrategy {
    override val requestFocus: Boolean = false
}
