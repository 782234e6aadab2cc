/*
 * Holds the card detail screen state: both counters default to zero and the body starts as
 * Loading. The sealed body covers loading, an error that keeps the card id for retry, and claimed
 * and locked cards. Both card bodies carry a nullable expiry string.
 */
package com.melrelio.android.feature.cards.screen.home.cardDetail.view

import com.melrelio.android.feature.cards.ui.viewState.ClaimedCardViewState
import com.melrelio.android.feature.cards.ui.viewState.InProgressCardViewState
import com.melrelio.domain.AppError

data class CardDetailViewState(
    val liveCoins: Int = 0,
    val fans: Int = 0,
    val body: BodyViewState = BodyViewState.Loading,
) {
    sealed class BodyViewState {
        data class LockedCardDetailViewState(
            val inProgressCardViewState: InProgressCardViewState,
            val expiresIn: String?,
        ) : BodyViewState() {
            /**
             * Computed once at construction, so claimGoals 5 gives "/5". Being declared in the
             * class body, these properties are left out of equals, hashCode and copy.
             */
            val goalsNeededString =
                "/" + inProgressCardViewState.progress.claimGoals
            val pointsNeededString =
                "/" + inProgressCardViewState.progress.claimPoints
        }

        data class ClaimedCardDetailViewState(
            val claimedCardViewState: ClaimedCardViewState,
            val expiresIn: String?,
        ) : BodyViewState()

        object Loading : BodyViewState()
        data class Error(val cardId: Long, val error: AppError): BodyViewState()
    }
}
