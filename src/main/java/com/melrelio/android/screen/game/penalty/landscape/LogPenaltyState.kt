/*
 * Writes the state's string form to the verbose log and to the crash reporter's log.
 */
package com.melrelio.android.screen.game.penalty.landscape

import com.melrelio.android.screen.game.penalty.PenaltyViewState
import com.melrelio.domain.CrashReporter
import com.melrelio.domain.Logger

fun logPenaltyState(state: PenaltyViewState) {

    Logger.instance.v(state.toString(), null)
    CrashReporter.instance.log(state.toString())
}
