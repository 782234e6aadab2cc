/*
 * Maps each intro view state from the upstream flow into a pair of an entry fee state and the join
 * request status. The fee is read from the holder at each emission, and the coins come from the
 * view state's user stats.
 */
@file:OptIn(InternalCoroutinesApi::class)

package com.melrelio.android.feature.game.screen.scouting.intro

import kotlinx.coroutines.InternalCoroutinesApi
import com.melrelio.android.feature.game.screen.penalty.state.EntryFeeState
import com.melrelio.android.feature.game.screen.scouting.intro.state.ScoutingIntroViewState
import com.melrelio.android.shared.RequestStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ButtonStateFlow(
    private val upstream : Flow<ScoutingIntroViewState>,
    private val holder: ScoutingIntroStateHolder
) : Flow<Pair<EntryFeeState, RequestStatus<Unit>>> {


    override suspend fun collect(collector: FlowCollector<Pair<EntryFeeState, RequestStatus<Unit>>>) {
        // Emitting inside upstream's collector means each upstream value yields exactly one pair,
        // and this flow completes when upstream completes.
        upstream.collect(object : FlowCollector<ScoutingIntroViewState>{
            override suspend fun emit(value: ScoutingIntroViewState) {
                collector.emit(EntryFeeState(
                    gameFee = holder.gameEntryFee,
                    userTotalCoins = value.userStats.totalCoins
                ) to value.joinGameRequestStatus)
            }

        })
    }


}
