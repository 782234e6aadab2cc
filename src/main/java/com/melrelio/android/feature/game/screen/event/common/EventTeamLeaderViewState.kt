/*
 * Display data for one team leader: an optional photo URL and a full name.
 */
package com.melrelio.android.feature.game.screen.event.common

data class EventTeamLeaderViewState(val photoUrl: String?, val name: String)
