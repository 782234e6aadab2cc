/*
 * Turns a possibly null game score into a score view state, falling back to zero goals and zero
 * points when no score is given.
 */
package com.melrelio.android.screen.game.penalty

import com.melrelio.domain.Mapper
import com.melrelio.domain.model.GameScoreModel

class ScoreMapper: Mapper<GameScoreModel?, ScoreViewState> {
    override fun map(from: GameScoreModel?): ScoreViewState {
        from?.run {
            return ScoreViewState(
                goals = goals,
                points = points
            )
        }
        return ScoreViewState()
    }
}
