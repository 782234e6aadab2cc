/*
 * Display data for one moderator: an optional photo URL and a full name.
 */
package com.melrelio.android.feature.game.screen.event.common

data class EventModeratorViewState(val photoUrl: String?, val name: String)
