/*
 * Builds the initial penalty screen state from an event's input.
 */
package com.melrelio.android.feature.game.screen.penalty.viewState

import com.melrelio.android.feature.game.screen.EventInput

interface PenaltyViewStateFactory {
    fun create(eventInput: EventInput): PenaltyViewState
}
