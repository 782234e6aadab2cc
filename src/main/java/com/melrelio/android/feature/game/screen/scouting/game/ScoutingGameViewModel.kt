/*
 * Backs the scouting game screen with a penalty state holder, set up with the scouting view state
 * factory, and an LED state holder. Both run on viewModelScope, so they are cancelled together
 * with the view model. At start it asks for the LED URL for the event's venue. It then waits for
 * the game status to first reach DisplayingRoundNumber before showing the LED.
 */
package com.melrelio.android.feature.game.screen.scouting.game

import androidx.lifecycle.viewModelScope

import com.melrelio.android.feature.game.screen.EventInput
import com.melrelio.android.feature.game.screen.penalty.PenaltyStateHolder
import com.melrelio.android.feature.game.screen.scouting.led.LedAction
import com.melrelio.android.feature.game.screen.scouting.led.LedStateHolder
import com.melrelio.android.screen.MelreLioViewModel
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.domain.model.game.GameStatus

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ScoutingGameViewModel @AssistedInject constructor(
    @Assisted eventInput: EventInput,
    scoutingPenaltyViewStateFactory: ScoutingPenaltyViewStateFactory,
    penaltyStateHolderFactory: PenaltyStateHolder.Factory,
    ledStateHolderFactory: LedStateHolder.Factory,
) : MelreLioViewModel() {
    val penaltyStateHolder = penaltyStateHolderFactory.create(
        scope = viewModelScope,
        eventInput = eventInput,
        penaltyViewStateFactory = scoutingPenaltyViewStateFactory
    )

    val ledStateHolder = ledStateHolderFactory.create(scope = viewModelScope)

    /**
     * Exposes the LED holder only through its action interface, so callers can send LedActions but
     * cannot see its other members.
     */
    val ledActionConsumer: ActionConsumer<LedAction> = ledStateHolder

    init {
        viewModelScope.launch {
            ledActionConsumer.onAction(LedAction.LoadUrl(venueCode = eventInput.venueCode))
            // LoadUrl is sent before this collection starts, so ShowLed always comes after it.
            // first stops collecting after the first match, which means ShowLed is sent at most
            // once. If that status never arrives, the coroutine stays suspended until
            // viewModelScope is cancelled.
            penaltyStateHolder.state
                .map { penaltyViewState ->
                    penaltyViewState.currentGame.status
                }
                .distinctUntilChanged()
                .first { it == GameStatus.DisplayingRoundNumber }.also {
                    // Called once the game status first reaches DisplayingRoundNumber
                    ledActionConsumer.onAction(LedAction.ShowLed)
                }
        }
    }

    /**
     * The caller supplies only the EventInput, and Dagger injects the factories and the scouting
     * view state factory.
     */
    @AssistedFactory
    interface Factory {
        fun create(eventInput: EventInput): ScoutingGameViewModel
    }
}
