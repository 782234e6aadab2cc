/*
 * Lists the sound effects as raw resource ids, each with a priority. Every sound here keeps the
 * default priority of 1.
 */
package com.melrelio.android.feature.game.screen

import com.melrelio.android.R

sealed class Sound(val resId: Int, val priority: Int = 1) {
    object JoinGame : Sound(R.raw.join_game)
    object ChooseCoordinates : Sound(R.raw.player_chose_coordinates)
    object SkillGame : Sound(R.raw.skill_game_started)
    object Eliminated : Sound(R.raw.player_eliminated)
}
