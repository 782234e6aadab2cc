/*
 * Builds the combined game and card view state: the game is passed through unchanged, while the
 * same card model feeds two mappers, one for the card display and one for its scouting progress.
 */
package com.melrelio.android.feature.game.screen.scouting.mapper

import com.melrelio.android.feature.game.screen.scouting.intro.state.ScoutingGameWithCardViewState
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.game.scouting.ScoutingGameWithCardModel

class ScoutingGameWithCardViewStateMapper(
    private val cardMapper: ScoutingCardViewStateMapper,
    private val scoutingProgressViewStateMapper: ScoutingProgressViewStateMapper
) : Mapper<ScoutingGameWithCardModel, ScoutingGameWithCardViewState> {

    /**
     * The progress state is mapped from from.card, because the progress mapper reads only card
     * fields.
     */
    override fun map(from: ScoutingGameWithCardModel): ScoutingGameWithCardViewState =
        ScoutingGameWithCardViewState(
            game = from.game,
            card = cardMapper.map(from.card),
            progress = scoutingProgressViewStateMapper.map(from.card),
        )
}
