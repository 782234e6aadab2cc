/*
 * Binds one upcoming-event list item: it loads the background, shows or hides the live tag, sets
 * the title, and fills the description line according to the event's time state. For a live event
 * it launches a coroutine that collects the game-state flow for the venue code and event id, maps
 * each value through GameMapper, and rewrites the description on every emission, passing errors to
 * ErrorDelegate. Each render cancels the previous scope before making a new one, and onRecycle
 * cancels and clears it, so at most one collection runs per bound view. The assisted Factory
 * supplies the owner and binding, and the other dependencies are injected.
 */
package com.melrelio.android.screen.home.events.upcoming

import android.view.View
import com.melrelio.android.R
import com.melrelio.android.databinding.CompEventItemBinding
import com.melrelio.android.extensions.ImmediateMainScope
import com.melrelio.android.extensions.gameNumberAndRound
import com.melrelio.android.extensions.load
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.view.event.mapper.GameMapper
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner
import com.melrelio.android.screen.home.events.items.blurRibbonOnNextLayout
import com.melrelio.android.shared.DateTimeFormatter
import com.melrelio.domain.Either
import com.melrelio.domain.interactor.GameStateOfEventInteractor
import com.melrelio.domain.model.game.GameStatus
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class UpcomingEventViewComponent @AssistedInject constructor(
    @Assisted componentOwner: ItemComponentOwner,
    @Assisted override val binding: CompEventItemBinding,
    val dateTimeFormatter: DateTimeFormatter,
    val errorDelegate: ErrorDelegate,
    val gameStateOfEventInteractor: GameStateOfEventInteractor,
    val gameMapper: GameMapper
) : ItemUiComponent<Any>(componentOwner) {

    /**
     * Scope of the current live-state collection. It is null before the first render and after
     * recycling.
     */
    var scope: CoroutineScope? = null

    init {
        blurRibbonOnNextLayout(binding.eventItemWrapper, binding.ribbon)
    }

    override fun onRender(state: Any, oldState: Any?) {
        // The casts throw ClassCastException if the owner passes a state of any other type.
        state as UpcomingEventItemViewState
        oldState as UpcomingEventItemViewState?

        binding.background.load(state.imageUrl)
        binding.liveTag.visibility = if (!state.hasLiveTag()) View.GONE else View.VISIBLE
        binding.title.text = state.name

        // Cancelling first stops a collector from a previously bound event from writing into this
        // reused view. Without it, two flows could race to set playOnDescription.
        scope?.cancel()
        // A fresh scope is made on every render, even for non-live states where nothing is
        // launched in it.
        val scope = ImmediateMainScope()
        this.scope = scope
        when (state.listTimeState()) {
            TimeState.Live -> {
                scope.launch {
                    val gameState = gameStateOfEventInteractor.gameStateFlow(
                        state.venue.code,
                        state.eventId
                    ).map { eitherGameState ->
                        when (eitherGameState) {
                            is Either.Error -> eitherGameState
                            is Either.Value -> Either.Value(gameMapper.map(eitherGameState.value))
                        }
                    }
                    // collect suspends until the flow ends or the scope is cancelled. Each
                    // emission overwrites the description, so the latest game state is what is
                    // shown.
                    gameState.collect { eitherGame ->
                        when (eitherGame) {
                            is Either.Error -> {
                                errorDelegate.resolveError(
                                    binding.root,
                                    eitherGame.error
                                )
                            }
                            is Either.Value -> {
                                // The text depends on the status. A waiting status shows the
                                // first-game message. Finished leaderboards or a failed game shows
                                // the waiting-for-next-game message. Any other status shows the
                                // game and round numbers through gameNumberAndRound.
                                binding.playOnDescription.text = eitherGame.value.run {
                                    when (this.gameStatus) {
                                        // The qualified this is needed because, inside run, the
                                        // plain this is the mapped game.
                                        GameStatus.WaitingForFirstGameToStart -> this@UpcomingEventViewComponent.getString(
                                            R.string.first_game_about_to_begin
                                        )
                                        GameStatus.GameFinishedLeaderboards,
                                        GameStatus.GameFailed -> this@UpcomingEventViewComponent.getString(
                                            R.string.waiting_for_next_game_to_start
                                        )
                                        else -> context.gameNumberAndRound(
                                            this@run.gameNumber,
                                            this@run.roundNumber
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // An ended event shows the played-on string filled with its formatted start time.
            TimeState.Ended -> {
                binding.playOnDescription.text = getString(
                    R.string.played_on,
                    dateTimeFormatter.dateTimeFormatter(state.startAt)
                )
            }
            // These three near-term states share one branch that shows only the formatted start
            // time, with no prefix string.
            TimeState.InTwoDays,
            TimeState.Today,
            TimeState.Tomorrow -> {
                val startAt = dateTimeFormatter.dateTimeFormatter(state.startAt)
                binding.playOnDescription.text = startAt
            }
            // This state shows the coming-soon text with no date.
            TimeState.BeforeTwoDay -> {
                binding.playOnDescription.text = getString(R.string.coming_soon)
            }
        }
    }

    /**
     * Cancelling here ends the live collection when the item is recycled. The next onRender
     * creates a new scope.
     */
    override fun onRecycle() {
        scope?.cancel()
        scope = null
    }

    @AssistedFactory
    interface Factory {
        fun create(
            componentOwner: ItemComponentOwner,
            binding: CompEventItemBinding,
        ): UpcomingEventViewComponent
    }
}
