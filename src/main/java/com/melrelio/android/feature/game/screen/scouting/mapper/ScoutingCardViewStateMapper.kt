/*
 * Copies each field of a scouting card domain model one to one into the card view state, with no
 * conversion, so a field added to both types must also be listed here.
 */
package com.melrelio.android.feature.game.screen.scouting.mapper

import com.melrelio.android.feature.game.screen.scouting.intro.state.ScoutingCardViewState
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.game.scouting.card.ScoutingCardModel

class ScoutingCardViewStateMapper : Mapper<ScoutingCardModel, ScoutingCardViewState> {

    /**
     * with(from) lets the named arguments read the model's properties without a prefix.
     */
    override fun map(from: ScoutingCardModel): ScoutingCardViewState = with(from) {
        ScoutingCardViewState(
            id = id,
            quality = quality,
            ultimateCorner = ultimateCorner,
            savePercentage = savePercentage,
            defaultNumberOfFans = defaultNumberOfFans,
            cardMedia = cardMedia,
            portraitPhoto = portraitPhoto,
            goalkeeper = goalkeeper,
            createdAt = createdAt,
            updatedAt = updatedAt,
        )
    }
}
