/*
 * Holds one optional scouting room along with loaded, refreshing and error state, each defaulting
 * to null or false.
 */
package com.melrelio.android.screen.home.events.scouting

import com.melrelio.domain.AppError

data class ScoutingRoomsViewState(
    val room: ScoutingRoomItemViewState? = null,
    val initialLoaded: Boolean = false,
    val isRefreshing: Boolean = false,
    val error: AppError? = null
)
