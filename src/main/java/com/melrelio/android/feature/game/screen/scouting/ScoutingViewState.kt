/*
 * Scouting screen state: the card being played, or null when none is.
 */
package com.melrelio.android.feature.game.screen.scouting

import com.melrelio.android.feature.game.screen.scouting.intro.state.ScoutingGameWithCardViewState

data class ScoutingViewState(
    val card: ScoutingGameWithCardViewState? = null
)
