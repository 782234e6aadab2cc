/*
 * Renders the portrait penalty screen from a PenaltyViewState by choosing one of three panels: the
 * pre-event countdown with chat, the "game starts" waiting panel, or the in-progress game panel.
 * The choice comes from the event's time window and, during the event, from the current game and
 * its status. Each render first stops any running countdown whose target or context has changed,
 * then starts the right timer or sets fixed text. Keyboard visibility goes out as an action, comes
 * back in as state.keyboardVisible, and hides the panels while the keyboard is up. Errors found in
 * the state are shown through ErrorDelegate and then followed by a ClearError action.
 */
package com.melrelio.android.feature.game.screen.penalty.portrait

import androidx.core.view.isVisible
import com.melrelio.android.R
import com.melrelio.android.extensions.gameNumberAndRound
import com.melrelio.android.extensions.onKeyboardVisibilityChanged
import com.melrelio.android.feature.game.databinding.CompPenaltyPortraitBinding
import com.melrelio.android.feature.game.screen.penalty.PenaltyAction
import com.melrelio.android.feature.game.screen.penalty.state.CurrentGameViewState
import com.melrelio.android.feature.game.screen.penalty.viewState.PenaltyViewState
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import com.melrelio.android.widget.CountDownTextView
import com.melrelio.domain.model.event.EventTimeState
import com.melrelio.domain.model.game.GameStatus
import com.melrelio.tools.Time
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class PenaltyPortraitViewComponent @AssistedInject constructor(
    @Assisted componentOwner: ComponentOwner,
    @Assisted override val binding: CompPenaltyPortraitBinding,
    @Assisted actionConsumer: ActionConsumer<in PenaltyAction>,
    private val errorDelegate: ErrorDelegate
) : UiComponent<PenaltyViewState>(
    componentOwner, null
) {

    /**
     * The cast lets actions be sent through a plain ActionConsumer<PenaltyAction>; every value
     * sent is a PenaltyAction, which the injected consumer accepts.
     */
    private val actionConsumer: ActionConsumer<PenaltyAction> =
        @Suppress("UNCHECKED_CAST")
        actionConsumer as ActionConsumer<PenaltyAction>

    init {
        // Only a visibility that differs from the rendered state is reported, so repeated
        // callbacks with the same value send no extra actions; while state is null the comparison
        // is unequal and the change is reported.
        binding.rootView.onKeyboardVisibilityChanged { visible, _ ->
            if (state?.keyboardVisible != visible) {
                this.actionConsumer.invoke(PenaltyAction.KeyboardVisibilityChanged(visible))
            }
        }
    }

    @AssistedFactory
    interface Factory {
        /**
         * The caller passes the owner, binding and consumer, while Dagger injects the
         * ErrorDelegate.
         */
        fun create(
            componentOwner: ComponentOwner,
            binding: CompPenaltyPortraitBinding,
            actionConsumer: ActionConsumer<in PenaltyAction>
        ): PenaltyPortraitViewComponent
    }

    /**
     * All three countdown views are stopped so that none keeps running once the component is
     * destroyed.
     */
    override fun onDestroy() {
        binding.time.stop()
        binding.counter.stop()
        binding.counterCurrent.stop()
    }

    override fun onRender(state: PenaltyViewState, previousState: PenaltyViewState?) {
        val timeFormat = CountDownTextView.Format.MMss
        // The EventTimeState taken from the current time and the event window selects the branch
        // below; any state other than CountDownWithChat or Current changes only the rotate
        // visibility.
        val eventTimeState =
            EventTimeState.from(Time.now(), state.eventInput.eventStartsAt, state.eventInput.eventEndsAt)

        // The game timer is stopped only when both the previous and the new game are active and
        // gameEndsAt differs; with the same end time it is left running.
        if (binding.time.isActive && previousState?.currentGame is CurrentGameViewState.Active &&
            state.currentGame is CurrentGameViewState.Active &&
            (previousState.currentGame as CurrentGameViewState.Active).gameEndsAt !=
            (state.currentGame as CurrentGameViewState.Active).gameEndsAt
        ) {
            binding.time.stop()
        }
        // The counter is used only by the pre-event countdown, so it stops as soon as the event
        // leaves that state.
        if (binding.counter.isActive && eventTimeState != EventTimeState.CountDownWithChat) {
            binding.counter.stop()
        }
        // On the first render previousState is null, so the status comparison is unequal and any
        // running counterCurrent is stopped.
        if (binding.counterCurrent.isActive && (previousState?.currentGame?.status != state.currentGame.status)) {
            binding.counterCurrent.stop()
        }
        // Default for every case. The CountDownWithChat branch then forces it off, and states other
        // than Current and CountDownWithChat leave it as set here.
        binding.rotate.isVisible = !state.keyboardVisible
        when (eventTimeState) {
            EventTimeState.CountDownWithChat -> {
                val eventStartsAt = state.eventInput.eventStartsAt
                val keyboardVisible = state.keyboardVisible

                binding.run {
                    rotate.isVisible = false
                    countdownWithChat.isVisible = !keyboardVisible
                    current.isVisible = false
                    started.isVisible = false
                    counter.start(eventStartsAt, timeFormat)
                }
            }

            EventTimeState.Current -> {
                val currentGame = state.currentGame
                val keyboardVisible = state.keyboardVisible

                binding.rotate.isVisible = !keyboardVisible

                when (currentGame) {
                    is CurrentGameViewState.Active -> {
                        when (currentGame.status) {
                            // Both statuses show the fixed "soon" text with gameNumber + 1 in the
                            // title, so game 3 is shown as 4.
                            GameStatus.WaitingForFirstGameToStart, GameStatus.GameFailed -> {
                                binding.run {
                                    countdownWithChat.isVisible = false
                                    current.isVisible = !keyboardVisible
                                    started.isVisible = false
                                    startsIn.text =
                                        rootView.resources.getString(R.string.game_starts, currentGame.gameNumber + 1)
                                    counterCurrent.text = rootView.resources.getString(R.string.soon)
                                }
                            }

                            GameStatus.WaitingForPlayersToJoin -> {
                                binding.run {
                                    countdownWithChat.isVisible = false
                                    current.isVisible = !keyboardVisible
                                    started.isVisible = false
                                    startsIn.text =
                                        rootView.resources.getString(R.string.game_starts_in, currentGame.gameNumber)
                                    // A null statusEndsAt throws here, because this status is
                                    // assumed to always carry an end time.
                                    counterCurrent.start(currentGame.statusEndsAt!!, timeFormat)
                                }
                            }

                            else -> {
                                binding.run {
                                    countdownWithChat.isVisible = false
                                    current.isVisible = false
                                    started.isVisible = !keyboardVisible
                                    game.text =
                                        context.gameNumberAndRound(
                                            currentGame.gameNumber,
                                            currentGame.roundNumber
                                        )
                                    // The people view is hidden when showPlayers is false, so a
                                    // count from an earlier render does not stay on screen.
                                    if (state.gameStats.showPlayers) {
                                        people.isVisible = true
                                        people.text = currentGame.activePlayersCount.toString()
                                    } else {
                                        people.isVisible = false
                                    }
                                    // The in-progress game uses HHmmss, while the other countdowns
                                    // use MMss.
                                    time.start(currentGame.gameEndsAt, CountDownTextView.Format.HHmmss)
                                }
                            }
                        }
                    }

                    is CurrentGameViewState.Inactive -> {
                        binding.run {
                            countdownWithChat.isVisible = false
                            current.isVisible = !keyboardVisible
                            started.isVisible = false
                            // With no active game, the title always names game 1.
                            startsIn.text = rootView.resources.getString(R.string.game_starts, 1)
                            counterCurrent.text = rootView.resources.getString(R.string.soon)
                        }
                    }
                }
            }

            else -> Unit
        }
        // Each error in the state is shown, and then ClearError is sent back through the consumer.
        state.error?.let { error ->
            errorDelegate.resolveError(binding.rootView, error)
            actionConsumer.onAction(PenaltyAction.ClearError)
        }
    }
}
