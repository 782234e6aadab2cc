/*
 * Diff rules for a card progress entry, matched against a CardProgressViewState. The same item
 * means the same cardId; the same content means equal goals, points, claim goals, claim points and
 * quality attribute. Any other type never matches.
 */
package com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem.theSame

import com.melrelio.android.feature.cards.ui.viewState.CardProgressViewState
import com.melrelio.android.screen.common.adapter.TheSame

class CardProgressItemTheSame(private val cardProgress: CardProgressViewState) : TheSame {

  override fun isItemTheSame(other: Any): Boolean =
    other is CardProgressViewState && cardProgress.cardId == other.cardId

  override fun isContentTheSame(other: Any): Boolean = other is CardProgressViewState
    && cardProgress.goals == other.goals && cardProgress.points == other.points
    && cardProgress.claimGoals == other.claimGoals && cardProgress.claimPoints == other.claimPoints
    && cardProgress.cardQualityAttrRes == other.cardQualityAttrRes
}
