package com.melrelio.android.screen.common.view.warning

import com.melrelio.android.screen.common.Action

/**
 * Actions of the warning screen. Not sealed, so a screen can add its own.
 */
interface WarningAction : Action {
    /**
     * The action button was pressed; the screen decides what it does.
     */
    object Confirm : WarningAction

    object ShowProgress : WarningAction

    object HideProgress : WarningAction
}
