/*
 * Maps an optional game score model to the score view state by copying goals and points.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.android.feature.game.screen.penalty.state.ScoreViewState
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.game.score.GameScoreModel

class ScoreMapper : Mapper<GameScoreModel?, ScoreViewState> {
    override fun map(model: GameScoreModel?): ScoreViewState {
        // A null model yields a ScoreViewState built from its default arguments.
        return model?.let {
            ScoreViewState(
                goals = it.goals,
                points = it.points
            )
        } ?: ScoreViewState()
    }
}
