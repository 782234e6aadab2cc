/*
 * Renders the portrait penalty screen from each emitted PenaltyViewState. It picks one of three
 * panels: a pre-game countdown, an in-game panel with game, round and player info, or a countdown
 * with chat. The choice depends on the event's time state and the current game's status. render
 * first stops any running countdown whose target or phase changed, then stores the new state, then
 * sets visibility and starts timers. The stored state also gates the keyboard-visibility actions
 * sent back through the action consumer, and all three countdowns stop when the view detaches.
 */
package com.melrelio.android.screen.game.penalty.portrait

import android.view.View
import com.melrelio.android.R
import com.melrelio.android.databinding.CompPenaltyPortraitBinding
import com.melrelio.android.extensions.onKeyboardVisibilityChanged
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.StateEmitter
import com.melrelio.android.screen.common.StatefulViewComponent
import com.melrelio.android.screen.common.view.event.EventTimeState
import com.melrelio.android.screen.game.penalty.CurrentGameViewState
import com.melrelio.android.screen.game.penalty.PenaltyAction
import com.melrelio.android.screen.game.penalty.PenaltyViewState
import com.melrelio.android.widget.CountDownTextView
import com.melrelio.domain.model.GameStatus
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

class PenaltyPortraitViewComponent @AssistedInject constructor(
    @Assisted binding: CompPenaltyPortraitBinding,
    @Assisted stateHolder: StateEmitter<PenaltyViewState>,
    @Assisted actionConsumer: ActionConsumer<PenaltyAction>,
    errorDelegate: ErrorDelegate,
) : StatefulViewComponent<PenaltyViewState, CompPenaltyPortraitBinding>(
    binding,
    stateHolder
) {

    /**
     * Last rendered state, null until the first render. render reads it as the previous state for
     * its timer checks, and the keyboard listener compares against it.
     */
    private var viewState: PenaltyViewState? = null

    private val actionConsumer = actionConsumer

    private val errorDelegate = errorDelegate

    init {
        binding.root.onKeyboardVisibilityChanged { visible, _ ->
            // Only report changes once a state has been rendered
            val current = viewState
            // The comparison is against the last rendered state, not the last callback, so
            // repeated callbacks with the same value all send actions until a render stores a
            // state reflecting the change.
            if (current != null && current.keyboardVisible != visible) {
                actionConsumer.invoke(PenaltyAction.KeyboardVisibilityChanged(visible))
            }
        }
    }

    /**
     * Stops all three countdown views so none keeps ticking after the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        binding.time.stop()
        binding.counter.stop()
        binding.counterCurrent.stop()
    }

    override fun render(state: PenaltyViewState) {
        val countDownTextViewFormat = CountDownTextView.Format.MMss
        val oldState = viewState
        val timerActive = binding.time.isActive
        // The game timer is stopped only when both old and new states are Active with different
        // gameEndsAt values, e.g. a new game ending later, so the start call in the in-progress
        // branch can restart it on the new target.
        val shouldStopTimer = timerActive && oldState != null &&
            oldState.currentGame is CurrentGameViewState.Active &&
            state.currentGame is CurrentGameViewState.Active &&
            oldState.currentGame.gameEndsAt != state.currentGame.gameEndsAt
        if (shouldStopTimer) {
            binding.time.stop()
        }

        // counter is only started in the CountDownWithChat branch, so it is stopped whenever the
        // state leaves that time state.
        if (binding.counter.isActive && state.eventViewState.timeState() != EventTimeState.CountDownWithChat) {
            binding.counter.stop()
        }

        // counterCurrent is stopped on any status change, including the first render when a timer
        // is running, because oldState is null and the comparison is then unequal.
        if (binding.counterCurrent.isActive && oldState?.currentGame?.status != state.currentGame.status) {
            binding.counterCurrent.stop()
        }

        // Stored before the views are updated, so keyboard callbacks arriving during or after this
        // render compare against the new state.
        viewState = state

        // Default rotate visibility for every time state; CountDownWithChat then hides it
        // regardless of the keyboard.
        binding.rotate.visibility = if (state.keyboardVisible) View.GONE else View.VISIBLE
        // None changes no panels here, so they keep whatever the previous render set.
        when (state.eventViewState.timeState()) {
            EventTimeState.None -> {}
            EventTimeState.CountDown -> {
                binding.rotate.visibility = if (state.keyboardVisible) View.GONE else View.VISIBLE

                when (val currentGame = state.currentGame) {
                    is CurrentGameViewState.Inactive -> {
                        binding.countdownWithChat.visibility = View.GONE
                        binding.current.visibility =
                            if (state.keyboardVisible) View.GONE else View.VISIBLE
                        binding.started.visibility = View.GONE

                        // With no active game, the text shows game 1 as starting, and the counter
                        // shows the "soon" text instead of a countdown.
                        binding.startsIn.text = binding.root.resources.getString(
                            R.string.game_starts,
                            1
                        )
                        binding.counterCurrent.text =
                            binding.root.resources.getString(R.string.soon)
                    }
                    is CurrentGameViewState.Active -> {
                        when (currentGame.status) {
                            GameStatus.NotStarted -> {
                                binding.countdownWithChat.visibility = View.GONE
                                binding.current.visibility =
                                    if (state.keyboardVisible) View.GONE else View.VISIBLE
                                binding.started.visibility = View.GONE

                                binding.startsIn.text = binding.root.resources.getString(
                                    R.string.game_starts_in,
                                    currentGame.gameNumber
                                )
                                // statusEndsAt is asserted non-null, so a NotStarted state without
                                // it throws here.
                                binding.counterCurrent.start(
                                    endsAt = currentGame.statusEndsAt!!,
                                    format = countDownTextViewFormat
                                )
                            }
                            // After a game ends, the next number is announced, e.g. gameNumber 3
                            // gives the game_starts text with 4.
                            GameStatus.Ended, GameStatus.SuspendedEnded -> {
                                binding.countdownWithChat.visibility = View.GONE
                                binding.current.visibility =
                                    if (state.keyboardVisible) View.GONE else View.VISIBLE
                                binding.started.visibility = View.GONE

                                binding.startsIn.text = binding.root.resources.getString(
                                    R.string.game_starts,
                                    currentGame.gameNumber + 1
                                )
                                binding.counterCurrent.text =
                                    binding.root.resources.getString(R.string.soon)
                            }
                            else -> {
                                // Every other status is treated as a game in progress and shows
                                // the started panel.
                                binding.countdownWithChat.visibility = View.GONE
                                binding.current.visibility = View.GONE
                                binding.started.visibility =
                                    if (state.keyboardVisible) View.GONE else View.VISIBLE

                                binding.game.text = binding.root.resources.getString(
                                    R.string.game_num_round_num,
                                    currentGame.gameNumber,
                                    currentGame.roundNumber.value
                                )

                                // The player count is shown only when the state allows it;
                                // otherwise the view is hidden rather than cleared.
                                if (state.showGameViewersAndPlayers) {
                                    binding.people.visibility = View.VISIBLE
                                    binding.people.text = currentGame.activePlayersCount.toString()
                                } else {
                                    binding.people.visibility = View.GONE
                                }

                                // The in-game timer uses hours, minutes and seconds, while the
                                // pre-game counters use minutes and seconds.
                                binding.time.start(
                                    endsAt = currentGame.gameEndsAt,
                                    format = CountDownTextView.Format.HHmmss
                                )
                            }
                        }
                    }
                }
            }
            EventTimeState.CountDownWithChat -> {
                val eventViewState = state.eventViewState
                binding.rotate.visibility = View.GONE
                binding.countdownWithChat.visibility =
                    if (state.keyboardVisible) View.GONE else View.VISIBLE
                binding.current.visibility = View.GONE
                binding.started.visibility = View.GONE
                // Counts down to the event's startAt while the chat countdown panel is shown.
                binding.counter.start(
                    endsAt = eventViewState.startAt,
                    format = countDownTextViewFormat,
                )
            }
        }

        // error
        val error = state.error
        // The error is resolved on the root view and then ClearError is dispatched; any state that
        // still carries the error shows it again on render.
        if (error != null) {
            this.errorDelegate.resolveError(binding.root, error)
            actionConsumer.onAction(PenaltyAction.ClearError)
        }
    }

    /**
     * Assisted factory: callers supply the binding, state emitter and action consumer, while the
     * error delegate comes from injection.
     */
    @AssistedInject.Factory
    interface Factory {

        fun create(
            binding: CompPenaltyPortraitBinding,
            stateHolder: StateEmitter<PenaltyViewState>,
            actionConsumer: ActionConsumer<PenaltyAction>
        ): PenaltyPortraitViewComponent
    }
}
