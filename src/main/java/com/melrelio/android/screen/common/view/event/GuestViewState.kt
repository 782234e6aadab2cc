/*
 * Display data for one guest; photoUrl may be null.
 */
package com.melrelio.android.screen.common.view.event

data class GuestViewState(
    val photoUrl: String?,
    val name: String
)
