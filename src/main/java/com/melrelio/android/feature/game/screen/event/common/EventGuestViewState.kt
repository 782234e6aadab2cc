/*
 * Display data for one guest: an optional photo URL and a full name.
 */
package com.melrelio.android.feature.game.screen.event.common

data class EventGuestViewState(val photoUrl: String?, val name: String)
