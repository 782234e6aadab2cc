/*
 * Rebuilds the scouting progress entity as a model, field for field, without changing any value.
 */
package com.melrelio.data.entity.mapper.game.scouting.card

import com.melrelio.data.entity.game.scouting.card.ScoutingProgressEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.game.scouting.card.ScoutingProgressModel

class ScoutingProgressMapper : Mapper<ScoutingProgressEntity, ScoutingProgressModel> {


    /**
     * Goals, points, claim price, games played and the claimed-or-bought flag are passed on
     * exactly as stored.
     */
    override fun map(from: ScoutingProgressEntity): ScoutingProgressModel = with(from) {
        ScoutingProgressModel(
            goals = goals,
            points = points,
            claimPrice = claimPrice,
            gamesPlayed = gamesPlayed,
            claimedOrBought = claimedOrBought,
        )
    }

}
