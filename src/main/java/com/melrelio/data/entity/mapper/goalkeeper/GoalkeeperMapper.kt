/*
 * Builds the domain goalkeeper model from its entity. Profile fields are copied as they are, the
 * star count becomes a GoalkeeperLevel, and each nested card is mapped through the injected
 * GoalkeeperCardMapper.
 */
package com.melrelio.data.entity.mapper.goalkeeper

import com.melrelio.data.entity.goalkeepers.GoalkeeperEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.goalkeeper.GoalkeeperLevel
import com.melrelio.domain.model.goalkeeper.GoalkeeperModel

class GoalkeeperMapper(private val cardMapper: GoalkeeperCardMapper) : Mapper<GoalkeeperEntity, GoalkeeperModel> {
    override fun map(from: GoalkeeperEntity): GoalkeeperModel {
        // Missing flag or background media gives a
        // null URL, and cards keep their original order.
        return GoalkeeperModel(
            id = from.id,
            club = from.club,
            league = from.league,
            firstName = from.firstName,
            lastName = from.lastName,
            nationality = from.nationality,
            level = from.stars.let { stars ->
                // Only 1 to 5 stars are valid card levels
                require(stars in 1..5) { "Unknown card level" }
                // require throws IllegalArgumentException for counts such as 0 or 6. A count in
                // range, for example 3, picks the level whose stars equals 3, and first throws
                // NoSuchElementException if the enum has no such constant.
                GoalkeeperLevel.values().first { level -> level.stars == stars }
            },
            weight = from.weight,
            height = from.height,
            birthday = from.birthday,
            contractExpiresAt = from.contractExpiresAt,
            flagUrl = from.flagMedia?.publicUrl,
            backgroundUrl = from.backgroundMedia?.publicUrl,
            cards = from.cards.map { card -> cardMapper.map(card) }
        )
    }
}
