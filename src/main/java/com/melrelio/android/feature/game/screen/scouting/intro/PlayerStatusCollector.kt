/*
 * Maps each game score, including null, to a PlayerStatus through the playerStatus extension and
 * forwards it to the wrapped collector.
 */
package com.melrelio.android.feature.game.screen.scouting.intro

import com.melrelio.android.feature.game.screen.penalty.playerStatus
import com.melrelio.domain.model.game.score.GameScoreModel
import com.melrelio.domain.model.game.score.PlayerStatus
import kotlinx.coroutines.flow.FlowCollector

internal class PlayerStatusCollector(
    private val collector: FlowCollector<PlayerStatus>
) : FlowCollector<GameScoreModel?> {
    override suspend fun emit(value: GameScoreModel?) {
        collector.emit(value.playerStatus)
    }
}
