/*
 * Display data for one goal keeper; photoUrl may be null.
 */
package com.melrelio.android.screen.common.view.event

data class GoalKeeperViewState(
    val photoUrl: String?,
    val name: String
)
