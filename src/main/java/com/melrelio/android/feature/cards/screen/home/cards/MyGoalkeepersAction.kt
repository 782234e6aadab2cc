/*
 * Defines the goalkeeper list actions: paging load-state reports, applying or refreshing with a
 * filter, and updated fan and coin counts.
 */
package com.melrelio.android.feature.cards.screen.home.cards

import android.os.Parcelable
import androidx.paging.LoadState
import com.melrelio.android.screen.common.Action
import kotlinx.parcelize.Parcelize

sealed class MyGoalkeepersAction : Action {
    data class LoadStateChanged(
        val refresh: LoadState,
        val append: LoadState,
        val itemCount: Int,
    ) : MyGoalkeepersAction()

    /**
     * This is the only action marked Parcelable, so it can be written into a Parcel.
     */
    @Parcelize
    data class ApplyFilter(val filter: CardsFilter) : MyGoalkeepersAction(), Parcelable

    data class Refresh(val filter: CardsFilter) : MyGoalkeepersAction()

    data class ChangeUserStatistics(val fans: Int, val coins: Int) : MyGoalkeepersAction()
}
