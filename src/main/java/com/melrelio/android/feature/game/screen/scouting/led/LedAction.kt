/*
 * Actions the LED screen's state holder handles: load a venue's URL, show or hide the LED, report
 * a view error, and clear it.
 */
package com.melrelio.android.feature.game.screen.scouting.led

import com.melrelio.android.screen.common.Action
import com.melrelio.domain.AppError

sealed class LedAction : Action {
    data class LoadUrl(val venueCode: String) : LedAction()
    object ShowLed : LedAction()
    object HideLed : LedAction()
    data class Error(val ledIsBlank: Boolean, val ledError: AppError.LedError) : LedAction()
    object ConsumeError : LedAction()
}
