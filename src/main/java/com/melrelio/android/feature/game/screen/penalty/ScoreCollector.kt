/*
 * Keeps the penalty state in step with score updates: each GameScoreModel is mapped by the
 * holder's scoreMapper, and the mapped result and the model's playerStatus are written into the
 * holder's _state.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.domain.model.game.score.GameScoreModel

import kotlinx.coroutines.flow.FlowCollector

class ScoreCollector(
    private val stateHolder: PenaltyStateHolder
) : FlowCollector<GameScoreModel> {

    override suspend fun emit(value: GameScoreModel) {
        val playerStatus = value.playerStatus
        val scoreState = stateHolder.scoreMapper.map(value)
        val flow = stateHolder._state
        // Only state and playerStatus are replaced; every other field of the current value is
        // carried over by copy.
        flow.value = flow.value.copy(
            state = scoreState,
            playerStatus = playerStatus,
        )
    }
}
