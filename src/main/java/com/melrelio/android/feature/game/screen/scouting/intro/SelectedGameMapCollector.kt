/*
 * Adapts a collector of the selected game so it can collect whole intro view states. Each incoming
 * state is reduced with selectedGame(), and that result is emitted to the wrapped collector.
 */
package com.melrelio.android.feature.game.screen.scouting.intro

import com.melrelio.android.feature.game.screen.scouting.intro.state.ScoutingGameWithCardViewState
import com.melrelio.android.feature.game.screen.scouting.intro.state.ScoutingIntroViewState
import kotlinx.coroutines.flow.FlowCollector

class SelectedGameMapCollector(
    private val collector: FlowCollector<ScoutingGameWithCardViewState?>,
) : FlowCollector<ScoutingIntroViewState> {
    override suspend fun emit(value: ScoutingIntroViewState) {
        collector.emit(value.selectedGame())
    }
}
