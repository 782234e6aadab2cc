/*
 * Two actions that turn the app-update banner's visibility on and off.
 */
package com.melrelio.android.screen.home.events.update

import com.melrelio.android.screen.common.Action

sealed class AppUpdateAction : Action {
    object Show : AppUpdateAction()
    object Hide : AppUpdateAction()
}
