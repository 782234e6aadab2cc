/*
 * Diff rules for an in-progress card, compared against the Progress item variant and layered on
 * CardProgressItemTheSame for its nested progress.
 */
package com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem.theSame

import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem.GoalkeeperCardItemViewState
import com.melrelio.android.feature.cards.ui.viewState.InProgressCardViewState
import com.melrelio.android.screen.common.adapter.TheSame

class InProgressCardItemTheSame(private val inProgressCard: InProgressCardViewState) : TheSame {

  /**
   * Built once from the held progress, so every comparison reuses it.
   */
  private val cardProgressTheSame = CardProgressItemTheSame(inProgressCard.progress)

  /**
   * The same item needs both the outer card id and the progress card id to match.
   */
  override fun isItemTheSame(other: Any): Boolean = other is GoalkeeperCardItemViewState.Progress
    && inProgressCard.cardId == other.inProgressCardViewState.cardId
    && cardProgressTheSame.isItemTheSame(other.inProgressCardViewState.progress)

  /**
   * Content compares the URL and tint first, then delegates the progress fields.
   */
  override fun isContentTheSame(other: Any): Boolean = other is GoalkeeperCardItemViewState.Progress
    && inProgressCard.cardUrl == other.inProgressCardViewState.cardUrl
    && inProgressCard.cardTint == other.inProgressCardViewState.cardTint
    && cardProgressTheSame.isContentTheSame(other.inProgressCardViewState.progress)
}
