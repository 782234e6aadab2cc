package com.melrelio.android.screen.game.widget.goal

import com.melrelio.android.screen.game.penalty.UserTargetViewState
import com.melrelio.domain.CrashReporter
import kotlinx.coroutines.flow.MutableStateFlow

class TargetSelectionEmitter {

    private val _state: MutableStateFlow<TargetSelectionCoordinates> = MutableStateFlow(TargetSelectionCoordinates())

    /**
     * @param sentAutomatically true if the target is sent automatically rather than by the user
     * @return target user has chosen, with maximum available or current radius, or null if none is available
     */
    fun getValuesForSendingTarget(sentAutomatically: Boolean): UserTargetViewState? {
        val lastValidatedSelectionCoordinates = _state.value
        val selectedData = if (sentAutomatically) {

            // Automatic sends use the maximum pulse radius. A missing target or radius gives null.
            lastValidatedSelectionCoordinates.lastSelectedTarget?.let { target ->
                lastValidatedSelectionCoordinates.pulseMaxRadius?.run {
                    UserTargetViewState(target, value)
                }
            }
        } else {

            // Manual sends use the pulse radius at the moment of sending.
            lastValidatedSelectionCoordinates.lastSelectedTarget?.let { target ->
                lastValidatedSelectionCoordinates.pulseCurrentRadius?.run {
                    UserTargetViewState(target, value)
                }
            }
        }

        // State is updated only when both target and radius exist. Otherwise a non-fatal report is
        // sent and null is returned.
        selectedData?.also {

            _state.value = _state.value.copy(userManuallySentTarget = !sentAutomatically)
        } ?: CrashReporter.getInstance().reportNonFatal(Exception("User requests target, but it's null! ${_state.value}"))
        return selectedData
    }
}
