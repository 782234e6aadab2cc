/*
 * Converts the goalkeeper card progress filter between its entity enum and its domain enum, in
 * both directions, pairing each constant with the one of the same name.
 */
package com.melrelio.data.entity.mapper.goalkeeper

import com.melrelio.data.entity.goalkeepers.GoalkeeperCardsProgressEntity
import com.melrelio.domain.Serializer
import com.melrelio.domain.model.goalkeeper.GoalkeeperCardsProgress

class GoalkeeperCardsProgressSerializer : Serializer<GoalkeeperCardsProgressEntity, GoalkeeperCardsProgress> {
    override fun map(from: GoalkeeperCardsProgressEntity): GoalkeeperCardsProgress {
        // This when has no else branch, so a constant added to the entity enum stops compilation
        // until it gets a branch here.
        return when (from) {
            GoalkeeperCardsProgressEntity.ALL -> GoalkeeperCardsProgress.ALL
            GoalkeeperCardsProgressEntity.IN_PROGRESS -> GoalkeeperCardsProgress.IN_PROGRESS
            GoalkeeperCardsProgressEntity.FULL_SETS -> GoalkeeperCardsProgress.FULL_SETS
        }
    }

    override fun mapReverse(from: GoalkeeperCardsProgress): GoalkeeperCardsProgressEntity {
        // The same holds in reverse: a new domain constant needs a branch here before the code
        // compiles.
        return when (from) {
            GoalkeeperCardsProgress.ALL -> GoalkeeperCardsProgressEntity.ALL
            GoalkeeperCardsProgress.IN_PROGRESS -> GoalkeeperCardsProgressEntity.IN_PROGRESS
            GoalkeeperCardsProgress.FULL_SETS -> GoalkeeperCardsProgressEntity.FULL_SETS
        }
    }
}
