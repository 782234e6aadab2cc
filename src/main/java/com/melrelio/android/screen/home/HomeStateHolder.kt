/*
 * Holds a shared observable flag, starting true, for bottom navigation visibility.
 */
package com.melrelio.android.screen.home

import com.melrelio.android.screen.MelreLioViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class HomeStateHolder : MelreLioViewModel() {

    val bottomNavigationVisible = MutableStateFlow(true)

}
