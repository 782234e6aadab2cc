/*
 * Lists the services a host activity offers its fragments. It gives them the navigation controller
 * and a conflated channel holding only the latest ScreenProperties. It also lets them update those
 * properties and navigate to two fixed screens.
 */
package com.melrelio.android.screen

import androidx.navigation.NavController
import com.melrelio.android.screen.main.ScreenProperties
import kotlinx.coroutines.channels.ConflatedBroadcastChannel

interface MelreLioActivityContract {

    val activityNavigation: NavController
    val screenState: ConflatedBroadcastChannel<ScreenProperties>

    /**
     * Callers pass a function that turns the current properties into the new ones.
     */
    fun updateScreenProperties(updateProperties: (ScreenProperties) -> ScreenProperties)
    fun navigateToMissingNamesScreen()
    fun navigateToWelcomeScreen()
}
