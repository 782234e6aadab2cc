package com.melrelio.android.screen.home.events

import androidx.navigation.ActionOnlyNavDirections
import com.google.android.material.animation.AnimatorSetCompat
import com.melrelio.android.R

/**
 * Captures this fragment; the update call runs only when the lambda is invoked.
 */
fun EventsFragment.installUpdateIfAvailable(): () -> Unit = {
    updateManager.installUpdateIfAvailable(this)
}

fun EventsFragment.openStore(): () -> Unit = {
    AnimatorSetCompat.getHomeNavigator(this)
        .navigate(ActionOnlyNavDirections(R.id.store_fragment))
}
