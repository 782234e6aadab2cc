/*
 * Events screen click handlers as lambdas: one passes the fragment to updateManager's
 * install-if-available call, and the other opens the store destination.
 */
package com.melrelio.android.screen.home.events

import androidx.navigation.ActionOnlyNavDirections
import com.melrelio.android.extensions.homeNavigator
import com.melrelio.android.R

fun EventsFragment.installUpdateIfAvailable(): () -> Unit = {
    updateManager.installUpdateIfAvailable(this)
}

fun EventsFragment.openStore(): () -> Unit = {
    homeNavigator
        .navigate(ActionOnlyNavDirections(R.id.store_fragment))
}
