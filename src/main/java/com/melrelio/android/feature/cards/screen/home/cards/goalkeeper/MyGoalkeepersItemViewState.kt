/*
 * Holds the display data for one goalkeeper row, with its cards, name, flag, tint and background.
 * The row and its nested info type both implement TheSame's item and content checks, and the row's
 * checks hand off to its cards' and info's own checks.
 */
package com.melrelio.android.feature.cards.screen.home.cards.goalkeeper

import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem.GoalkeeperCardItemViewState
import com.melrelio.android.feature.cards.ui.viewState.GoalkeeperCardTint
import com.melrelio.android.screen.common.adapter.TheSame

data class MyGoalkeepersItemViewState(
    val goalkeeperId: Long,
    val cards: List<GoalkeeperCardItemViewState>,
    val goalkeeperInfo: GoalkeeperInfoViewState,
    val cardTint: GoalkeeperCardTint,
    val backgroundUrl: String?
) : TheSame {

    /**
     * Identity needs an equal id, tint and info, and each pair of cards at the same index must
     * match as items, so card order matters.
     */
    override fun isItemTheSame(other: Any): Boolean =
        other is MyGoalkeepersItemViewState &&
            goalkeeperId == other.goalkeeperId &&
            goalkeeperInfo.isItemTheSame(other.goalkeeperInfo) &&
            cards.asSequence().zip(other.cards.asSequence()).all { (left, right) ->
                left.isItemTheSame(right)
            } &&
            cardTint == other.cardTint

    /**
     * Only the background and the cards decide content, since the info's content check always
     * passes. zip stops at the shorter list, so the size check is what makes an added or removed
     * card count as changed.
     */
    override fun isContentTheSame(other: Any): Boolean =
        other is MyGoalkeepersItemViewState &&
            backgroundUrl == other.backgroundUrl &&
            goalkeeperInfo.isContentTheSame(other.goalkeeperInfo) &&
            cards.size == other.cards.size &&
            cards.asSequence().zip(other.cards.asSequence()).all { (left, right) ->
                left.isContentTheSame(right)
            }

    data class GoalkeeperInfoViewState(
        val flagUrl: String?,
        val firstName: String,
        val lastName: String
    ) : TheSame {

        /**
         * Uses data-class equality over flag, first name and last name, so renaming a goalkeeper
         * makes it a new item rather than changed content.
         */
        override fun isItemTheSame(other: Any): Boolean =
            other is GoalkeeperInfoViewState &&
                this == other

        override fun isContentTheSame(other: Any): Boolean = true
    }
}
