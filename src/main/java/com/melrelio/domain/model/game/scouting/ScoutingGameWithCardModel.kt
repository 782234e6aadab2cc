/*
 * Bundles an upcoming scouting game with one scouting card into a single immutable value.
 */
package com.melrelio.domain.model.game.scouting

import com.melrelio.domain.model.UpcomingScoutingGameModel
import com.melrelio.domain.model.game.scouting.card.ScoutingCardModel

data class ScoutingGameWithCardModel(
    val game: UpcomingScoutingGameModel,
    val card: ScoutingCardModel,
)
