/*
 * Turns a flow of nullable game scores into a flow of player statuses. Each collection collects
 * the source again through PlayerStatusCollector, so scores map one to one onto statuses.
 */
@file:OptIn(InternalCoroutinesApi::class)

package com.melrelio.android.feature.game.screen.scouting.intro

import kotlinx.coroutines.InternalCoroutinesApi
import com.melrelio.domain.model.game.score.GameScoreModel
import com.melrelio.domain.model.game.score.PlayerStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PlayerStatusFlow(
    private val source: Flow<GameScoreModel?>,
) : Flow<PlayerStatus> {
    override suspend fun collect(collector: FlowCollector<PlayerStatus>) {
        source.collect(PlayerStatusCollector(collector))
    }
}
