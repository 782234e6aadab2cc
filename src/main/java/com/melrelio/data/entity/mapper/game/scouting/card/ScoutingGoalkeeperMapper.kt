/*
 * Builds the goalkeeper model from its entity. It passes the personal and club fields through
 * unchanged, maps the flag image, and derives a GoalkeeperLevel from the star count.
 */
package com.melrelio.data.entity.mapper.game.scouting.card

import com.melrelio.data.entity.game.scouting.card.ScoutingGoalKeeperEntity
import com.melrelio.data.entity.mapper.ImageMediaMapper
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.game.scouting.card.ScoutingGoalKeeperModel
import com.melrelio.domain.model.goalkeeper.GoalkeeperLevel

class ScoutingGoalkeeperMapper(
    private val imageMediaMapper: ImageMediaMapper
) : Mapper<ScoutingGoalKeeperEntity, ScoutingGoalKeeperModel> {


    override fun map(from: ScoutingGoalKeeperEntity): ScoutingGoalKeeperModel = with(from) {
        // Stars of 0 or 6 throw IllegalArgumentException with this message before any model is
        // built.
        require(stars in 1..5) { "Unknown card level" }
        // The level is the first GoalkeeperLevel whose stars equal this value. If no constant
        // matches, first throws NoSuchElementException even for a value from 1 to 5.
        ScoutingGoalKeeperModel(
            club = club,
            league = league,
            nationality = nationality,
            stars = stars,
            name = name,
            weight = weight,
            height = height,
            level = GoalkeeperLevel.values().first { it.stars == stars },
            birthday = birthday,
            contractExpiresAt = contractExpiresAt,
            flagMedia = imageMediaMapper.map(flagMedia)
        )
    }
}
