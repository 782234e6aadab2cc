/*
 * Maps a selected game view state to its game id, or to null when nothing is selected.
 */
package com.melrelio.android.feature.game.screen.scouting.intro

import com.melrelio.android.feature.game.screen.scouting.intro.state.ScoutingGameWithCardViewState

object SelectedGameIdMapper : (ScoutingGameWithCardViewState?) -> Long? {
    override fun invoke(value: ScoutingGameWithCardViewState?): Long? = value?.game?.gameId
}
