/*
 * Display data for one moderator; photoUrl may be null.
 */
package com.melrelio.android.screen.common.view.event

data class ModeratorViewState(
    val photoUrl: String?,
    val name: String
)
