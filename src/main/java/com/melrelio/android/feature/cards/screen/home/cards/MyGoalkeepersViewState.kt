/*
 * Holds everything the goalkeeper cards screen renders: coin and fan counts, the paged card list,
 * the active filter, loading flags and an optional error. Every field has a default, so
 * MyGoalkeepersViewState() is a valid empty starting state.
 */
package com.melrelio.android.feature.cards.screen.home.cards

import androidx.paging.PagingData
import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.MyGoalkeepersItemViewState
import com.melrelio.domain.AppError

data class MyGoalkeepersViewState(
    val liveCoins: Int = 0,
    val fans: Int = 0,
    val goalkeeperCards: PagingData<MyGoalkeepersItemViewState> = PagingData.empty(),
    val emptyPlaceholderDisplayed: Boolean = false,
    val activeFilter: CardsFilter = CardsFilter.ALL,
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val error: AppError? = null
) {
    companion object
}
