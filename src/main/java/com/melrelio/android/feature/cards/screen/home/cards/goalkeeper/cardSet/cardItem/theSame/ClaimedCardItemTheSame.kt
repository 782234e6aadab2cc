/*
 * Diff rules for a claimed card, compared against the Claimed item variant. Identity is the card
 * id, and content counts as unchanged while the card URL is equal; no other fields are compared.
 */
package com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem.theSame

import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem.GoalkeeperCardItemViewState
import com.melrelio.android.feature.cards.ui.viewState.ClaimedCardViewState
import com.melrelio.android.screen.common.adapter.TheSame

class ClaimedCardItemTheSame(private val claimedCard: ClaimedCardViewState) : TheSame {

  override fun isItemTheSame(other: Any): Boolean =
    other is GoalkeeperCardItemViewState.Claimed && claimedCard.cardId == other.claimedCardViewState.cardId

  override fun isContentTheSame(other: Any): Boolean =
    other is GoalkeeperCardItemViewState.Claimed && claimedCard.cardUrl == other.claimedCardViewState.cardUrl
}
