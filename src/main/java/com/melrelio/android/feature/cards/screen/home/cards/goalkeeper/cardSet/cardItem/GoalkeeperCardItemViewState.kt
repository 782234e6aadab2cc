/*
 * Defines the three kinds of goalkeeper card list item and how they compare through TheSame. Empty
 * carries its own id, tint and fan count and writes its comparisons by hand. Progress and Claimed
 * each wrap a card view state and pass all TheSame calls to a helper built from that state. Every
 * variant exposes an id taken from its own data.
 */
package com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem

import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem.theSame.ClaimedCardItemTheSame
import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem.theSame.InProgressCardItemTheSame
import com.melrelio.android.feature.cards.ui.viewState.ClaimedCardViewState
import com.melrelio.android.feature.cards.ui.viewState.GoalkeeperCardTint
import com.melrelio.android.feature.cards.ui.viewState.InProgressCardViewState
import com.melrelio.android.screen.common.adapter.TheSame

sealed interface GoalkeeperCardItemViewState : TheSame {

    class Empty(
        val id: Long,
        val cardTint: GoalkeeperCardTint,
        val defaultNumberOfFans: Int
    ) : GoalkeeperCardItemViewState {

        /**
         * A changed Empty item offers no payload.
         */
        override fun getChangePayload(newItem: Any): Any? = null
        /**
         * An Empty item never matches a Progress or Claimed item, even when they share an id.
         */
        override fun isItemTheSame(newItem: Any): Boolean = newItem is Empty && id == newItem.id
        /**
         * The fan count and the tint count as content. A change to either reports changed content, so
         * the differ rebinds for it.
         */
        override fun isContentTheSame(newItem: Any): Boolean = newItem is Empty && defaultNumberOfFans == newItem.defaultNumberOfFans && cardTint == newItem.cardTint

        override fun toString(): String {
            return "Empty(id=$id, cardTint=$cardTint, defaultNumberOfFans=$defaultNumberOfFans)"
        }

        /**
         * Combines the same three fields that equals checks, multiplying by 31 at each step. For
         * example, id 1 starts the result at 1, which becomes 31 plus the tint's hash before the
         * fan count is added in the same way.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + cardTint.hashCode()
            result = 31 * result + defaultNumberOfFans.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Empty) return false

            if (id != other.id) return false
            if (cardTint !== other.cardTint) return false
            if (defaultNumberOfFans != other.defaultNumberOfFans) return false

            return true
        }
    }

    /**
     * Only inProgressCardViewState takes part in the generated equals, hashCode and toString. The
     * delegate is created once from it at construction.
     */
    data class Progress(
        val inProgressCardViewState: InProgressCardViewState
    ) : GoalkeeperCardItemViewState, TheSame by InProgressCardItemTheSame(inProgressCardViewState) {
        val id = inProgressCardViewState.cardId
    }

    data class Claimed(
        val claimedCardViewState: ClaimedCardViewState
    ) : GoalkeeperCardItemViewState, TheSame by ClaimedCardItemTheSame(claimedCardViewState) {
        /**
         * Because it is declared in the class body, id is left out of equals and toString. The
         * claimed component's click listener sends this value to onCardClick.
         */
        val id = claimedCardViewState.cardId
    }
}
