/*
 * Exposes a flow of intro view states as a flow of the selected game. Nothing runs until collect
 * is called. Each collection then subscribes to the source anew through SelectedGameMapCollector.
 */
package com.melrelio.android.feature.game.screen.scouting.intro

import com.melrelio.android.feature.game.screen.scouting.intro.state.ScoutingGameWithCardViewState
import com.melrelio.android.feature.game.screen.scouting.intro.state.ScoutingIntroViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedGameMapFlow(
    private val source: Flow<ScoutingIntroViewState>,
) : Flow<ScoutingGameWithCardViewState?> {
    override suspend fun collect(collector: FlowCollector<ScoutingGameWithCardViewState?>) {
        source.collect(SelectedGameMapCollector(collector))
    }
}
