/*
 * Actions for ScoutingStateHolder: one starts playing a card and the other ends it.
 */
package com.melrelio.android.feature.game.screen.scouting

import com.melrelio.android.feature.game.screen.scouting.intro.state.ScoutingGameWithCardViewState
import com.melrelio.android.screen.common.Action

sealed interface ScoutingAction : Action {

    data class PlayingCard(val card: ScoutingGameWithCardViewState) : ScoutingAction

    object FinishedPlayingCard : ScoutingAction

}
