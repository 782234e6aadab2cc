/*
 * Display data for one goalkeeper: an optional photo URL and a full name.
 */
package com.melrelio.android.feature.game.screen.event.common

data class EventGoalKeeperViewState(val photoUrl: String?, val name: String) {
}
