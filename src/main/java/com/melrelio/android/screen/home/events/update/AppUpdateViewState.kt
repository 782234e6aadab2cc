/*
 * Visibility of the app-update banner, hidden until an action shows it.
 */
package com.melrelio.android.screen.home.events.update

data class AppUpdateViewState(
    val isVisible: Boolean = false,
)
