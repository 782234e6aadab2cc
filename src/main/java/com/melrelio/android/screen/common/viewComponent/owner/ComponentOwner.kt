package com.melrelio.android.screen.common.viewComponent.owner

import androidx.lifecycle.LifecycleOwner

/**
 * Owns UI components: they follow its lifecycle and are destroyed with it. Fragments hand out
 * their view lifecycle, components themselves.
 */
interface ComponentOwner : ItemComponentOwner {
    val componentLifecycleOwner: LifecycleOwner
}
