package com.melrelio.android.feature.game.screen.widget.goal

import com.melrelio.android.feature.game.screen.penalty.state.UserTargetViewState
import com.melrelio.tools.reporter.CrashReporter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TargetSelectionEmitter {

    /**
     * Starts with no target and no radii, so any send before a selection returns null.
     */
    val _state = MutableStateFlow(TargetSelectionCoordinates())
    val state: StateFlow<TargetSelectionCoordinates> = _state

    /** Starts a fresh selection. */
    fun clear() {
        _state.value = TargetSelectionCoordinates()
    }

    /**
     * @param isAuto whether the target is sent automatically rather than by the user
     */
    fun getValuesForSendingTarget(isAuto: Boolean): UserTargetViewState? {
        val state = _state.value

        // Null whenever the target or the chosen radius has not been set yet.
        val result = if (isAuto) {
            // Automatic send uses the last target and the maximum pulse radius
            state.lastSelectedTarget?.let { location ->
                state.pulseMaxRadius?.let { radius -> UserTargetViewState(location, radius) }
            }
        } else {
            // Manual send uses the last target and the current pulse radius
            state.lastSelectedTarget?.let { location ->
                state.pulseCurrentRadius?.let { radius -> UserTargetViewState(location, radius) }
            }
        }

        // Only a successful send touches the flag; an automatic send resets it to false even after
        // an earlier manual one.
        if (result != null) {
            // if it's not auto, then it's manual action
            _state.value = _state.value.copy(userManuallySentTarget = !isAuto)
        } else {
            // State is left unchanged and null is returned to the caller.
            CrashReporter.instance.reportNonFatal(Exception("User requests target, but it's null! ${_state.value}"))
        }

        return result
    }
}
