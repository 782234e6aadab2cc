/*
 * Holds the screen-properties channel, seeded with default ScreenProperties, in a view model.
 */
package com.melrelio.android.screen.main

import com.melrelio.android.screen.MelreLioViewModel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel

class MainStateHolder : MelreLioViewModel() {

    val screenState = ConflatedBroadcastChannel(ScreenProperties())

}
