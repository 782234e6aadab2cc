/*
 * Converts the UI's CardsFilter to the domain GoalkeeperCardsProgress and back, matching the three
 * values one to one, so mapReverse(map(x)) returns x. Both when expressions have no else branch,
 * so adding a value to either type stops this from compiling until both directions handle it.
 */
package com.melrelio.android.feature.cards.screen.home.cards.filter

import com.melrelio.android.feature.cards.screen.home.cards.CardsFilter
import com.melrelio.domain.Serializer
import com.melrelio.domain.model.goalkeeper.GoalkeeperCardsProgress

class CardsFilterMapper : Serializer<CardsFilter, GoalkeeperCardsProgress> {

    override fun map(from: CardsFilter): GoalkeeperCardsProgress {
        return when (from) {
            CardsFilter.ALL -> GoalkeeperCardsProgress.ALL
            CardsFilter.IN_PROGRESS -> GoalkeeperCardsProgress.IN_PROGRESS
            CardsFilter.FULL_SETS -> GoalkeeperCardsProgress.FULL_SETS
        }
    }

    override fun mapReverse(from: GoalkeeperCardsProgress): CardsFilter {
        return when (from) {
            GoalkeeperCardsProgress.ALL -> CardsFilter.ALL
            GoalkeeperCardsProgress.IN_PROGRESS -> CardsFilter.IN_PROGRESS
            GoalkeeperCardsProgress.FULL_SETS -> CardsFilter.FULL_SETS
        }
    }
}
