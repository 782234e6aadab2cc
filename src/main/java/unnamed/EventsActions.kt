package unnamed

import androidx.navigation.ActionOnlyNavDirections
import com.google.android.material.animation.AnimatorSetCompat
import com.melrelio.android.R
import com.melrelio.android.screen.home.events.EventsFragment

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
