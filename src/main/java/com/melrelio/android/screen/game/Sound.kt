/*
 * Names the sound effects as raw resource ids, each with a priority; every sound listed here keeps
 * the default priority of 1.
 */
package com.melrelio.android.screen.game

import androidx.annotation.RawRes

import com.melrelio.android.R

sealed class Sound constructor(
    @RawRes val resId: Int,
    val priority: Int = 1
) {
    object JoinGame : Sound(R.raw.join_game)
    object ChooseCoordinates : Sound(R.raw.player_chose_coordinates)
    object SkillGame : Sound(R.raw.skill_game_started)
    object Eliminated : Sound(R.raw.player_eliminated)
}
