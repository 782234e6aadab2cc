/*
 * Actions for the leaderboard screen covering loading, progress, refresh, errors, time-frame
 * choice and the current user's entry. Only the time-frame choice can be written to a Parcel.
 */
package com.melrelio.android.screen.home.leaderboard

import android.os.Parcel
import android.os.Parcelable
import com.melrelio.android.screen.common.Action
import com.melrelio.android.screen.home.leaderboard.item.leader.LeaderboardLeaderItemViewState
import com.melrelio.android.screen.home.leaderboard.item.timeFrame.TimeFrame
import com.melrelio.domain.AppError

sealed class LeaderboardAction : Action {
    /**
     * eventId defaults to null, so Init() carries no event.
     */
    data class Init(val eventId: Long? = null) : LeaderboardAction()
    /**
     * The parcel holds only the enum constant's name, and reading rebuilds it with valueOf. A
     * stored name that matches no TimeFrame constant throws IllegalArgumentException, and a
     * missing string fails the non-null assertion.
     */
    data class TimeFrameSelected(val timeFrame: TimeFrame) : LeaderboardAction(), Parcelable {
        companion object CREATOR : Parcelable.Creator<TimeFrameSelected> {
            override fun createFromParcel(parcel: Parcel): TimeFrameSelected =
                TimeFrameSelected(TimeFrame.valueOf(parcel.readString()!!))

            override fun newArray(size: Int): Array<TimeFrameSelected?> = arrayOfNulls(size)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(timeFrame.name)
        }

        /**
         * Returns 0 because the parcel holds only a string and no file descriptors.
         */
        override fun describeContents(): Int = 0
    }

    data class ShowProgress(val initialLoading: Boolean) : LeaderboardAction()
    data class HideProgress(val initialLoading: Boolean) : LeaderboardAction()
    object Refresh : LeaderboardAction()
    data class Error(val error: AppError) : LeaderboardAction()
    object ResetError : LeaderboardAction()
    data class ShowCurrentUser(val user: LeaderboardLeaderItemViewState.CurrentUserLeaderViewState) :
        LeaderboardAction()
}
