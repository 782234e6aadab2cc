/*
 * Renders a highlighted upcoming-event card: a background image, the title, and a ribbon whose
 * content depends on how soon the event starts. onRender picks a branch from the state's
 * start-time state. An in-play event collects a game-state flow, maps each value through the game
 * mapper and shows live texts; other events show a date with a ticking countdown or a fixed text.
 * Each render cancels the previous coroutine scope and stores a new one, and onRecycle cancels it,
 * so at most one countdown loop or flow collection writes to these views. setupRibbon is shared by
 * every branch and, when a countdown reaches zero, calls itself to switch the ribbon to its live
 * form.
 */
package com.melrelio.android.screen.home.events.upcoming

import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.melrelio.android.R
import com.melrelio.android.databinding.CompEventCountDownDateBinding
import com.melrelio.android.databinding.CompEventHighlightedBinding
import com.melrelio.android.extensions.ImmediateMainScope
import com.melrelio.android.extensions.gameNumberAndRound
import com.melrelio.android.extensions.into
import com.melrelio.android.extensions.secondsComponent
import com.melrelio.android.extensions.toHhmmssString
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.view.event.mapper.GameMapper
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner
import com.melrelio.android.screen.home.events.items.blurRibbonOnNextLayout
import com.melrelio.android.shared.DateTimeFormatter
import com.melrelio.domain.Either
import com.melrelio.domain.interactor.GameStateOfEventInteractor
import com.melrelio.domain.model.game.GameStatus
import com.melrelio.tools.Time
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Created through the assisted Factory, so the owner and binding come from the caller while the
 * formatter, error delegate, interactor and mapper are injected.
 */
class HighLightedEventViewComponent @AssistedInject constructor(
    @Assisted componentOwner: ItemComponentOwner,
    @Assisted override val binding: CompEventHighlightedBinding,
    private val dateTimeFormatter: DateTimeFormatter,
    private val errorDelegate: ErrorDelegate,
    private val gameStateOfEventInteractor: GameStateOfEventInteractor,
    private val gameMapper: GameMapper
) :
    ItemUiComponent<Any>(componentOwner) {

    @AssistedFactory
    interface Factory {
        fun create(
            componentOwner: ItemComponentOwner,
            binding: CompEventHighlightedBinding
        ): HighLightedEventViewComponent
    }

    /**
     * Looks the countdown views up in the same view tree as the highlighted binding, so both
     * bindings write to one card.
     */
    private val countDownBinding = CompEventCountDownDateBinding.bind(binding.root)

    /**
     * The scope of the current render; it is null before the first render and after a recycle.
     */
    private var scope: CoroutineScope? = null

    init {

        // Runs once at construction, not on each render.
        blurRibbonOnNextLayout(binding.eventItemWrapper, binding.ribbon)

    }

    /**
     * Stops any running countdown or flow collection so a recycled view is not updated for an old
     * item.
     */
    override fun onRecycle() {
        scope?.cancel()
        scope = null
    }

    override fun onRender(state: Any, previousState: Any?) {
        // The cast throws ClassCastException for any other state type; after it, state is
        // smart-cast for the rest of the method.
        state as UpcomingEventItemViewState

        Glide.with(context).load(state.imageUrl).into(
            binding.background,
            binding.backgroundCopy
        )

        binding.title.text = state.name

        // The old scope is cancelled before a new one is made, so a countdown from the previously
        // bound item cannot overwrite this item's ribbon.
        scope?.cancel()
        val newScope = ImmediateMainScope()

        when (state.startTimeState()) {
            UpcomingEventItemViewState.Companion.UpcomingStartTimeState.InPlay -> {
                // Flow errors go to the error delegate with the root view. Values are mapped to
                // the game model first, then turned into ribbon texts on each emission.
                newScope.launch {
                    gameStateOfEventInteractor.gameStateFlow(
                        venueCode = state.venue.code,
                        eventId = state.id
                    ).map { state ->
                        return@map when (state) {
                            is Either.Error -> state
                            is Either.Value -> Either.Value(
                                gameMapper.map(
                                    state.value
                                )
                            )
                        }
                    }.collect { state ->
                        when (state) {
                            is Either.Error -> errorDelegate.resolveError(
                                binding.root,
                                state.error,
                                null
                            )
                            is Either.Value -> {

                                // Bottom text is picked by the game status
                                val text = when (state.value.gameStatus) {
                                    // Before the first game, the bottom line announces that it is
                                    // about to begin.
                                    GameStatus.WaitingForFirstGameToStart -> this@HighLightedEventViewComponent.getString(
                                        R.string.first_game_about_to_begin
                                    )
                                    // After a finished or failed game, the bottom line says the
                                    // next game is awaited. Any other status shows the game and
                                    // round numbers.
                                    GameStatus.GameFinishedLeaderboards, GameStatus.GameFailed -> this@HighLightedEventViewComponent.getString(
                                        R.string.waiting_for_next_game_to_start
                                    )
                                    else -> context.gameNumberAndRound(
                                        state.value.gameNumber,
                                        state.value.roundNumber
                                    )
                                }

                                // The middle text is passed as Either.Error, so setupRibbon only
                                // sets texts and launches no countdown; the scope argument is
                                // unused on that path.
                                setupRibbon(
                                    scope = this,
                                    topText = this@HighLightedEventViewComponent.getString(
                                        R.string.we_are_playing_live
                                    ),
                                    textOrTime = Either.Error(
                                        this@HighLightedEventViewComponent.getString(
                                            R.string.join_now
                                        )
                                    ),
                                    bottomText = text,
                                    showLiveTag = true
                                )
                            }
                        }
                    }
                }

            }
            // Today, tomorrow and later events all show the formatted start time below and a
            // countdown to startAt in the middle.
            UpcomingEventItemViewState.Companion.UpcomingStartTimeState.Today, UpcomingEventItemViewState.Companion.UpcomingStartTimeState.Tomorrow, UpcomingEventItemViewState.Companion.UpcomingStartTimeState.Coming -> {

                val text = dateTimeFormatter.dateTimeFormatter(
                    state.startAt
                )

                setupRibbon(
                    scope = newScope,
                    topText = getString(R.string.next_live_game_starts),
                    textOrTime = Either.Value(state.startAt),
                    bottomText = text,
                    showLiveTag = false
                )
            }
            // With no known start time, the middle shows a fixed text and there is no countdown.
            UpcomingEventItemViewState.Companion.UpcomingStartTimeState.Unknown -> {

                setupRibbon(
                    scope = newScope,
                    topText = getString(R.string.next_live_game_starts),
                    textOrTime = Either.Error(getString(R.string.coming_soon)),
                    bottomText = null,
                    showLiveTag = false
                )

            }
            else -> {
                // Any other start-time state hides the whole card.
                binding.root.isVisible = false
            }
        }

        // Stored even when no coroutine was launched, so the next render or recycle can cancel it.
        scope = newScope
    }

    /**
     * Either.Error carries literal middle text. Either.Value carries the target time, and a
     * per-second countdown is launched in the given scope until that time passes.
     */
    fun setupRibbon(
        scope: CoroutineScope,
        topText: String,
        textOrTime: Either<String, LocalDateTime>,
        bottomText: String?,
        showLiveTag: Boolean
    ) {
        binding.ribbonTop.text = topText
        binding.ribbonBottom.text = bottomText

        when (textOrTime) {
            is Either.Error -> {
                binding.ribbonMiddle.text = textOrTime.error
                binding.ribbonMiddle.isVisible = true
                countDownBinding.countDownWithDays.isVisible = false
                // Both branches set the live tag.
                binding.liveTag.isVisible = showLiveTag
            }
            is Either.Value -> {
                binding.liveTag.isVisible = showLiveTag
                // The loop and its view updates run in the caller's scope, so cancelling that
                // scope stops the ticking.
                scope.launch {
                    do {
                        // Recomputed on each tick from the current time; it becomes zero or
                        // negative once the target has passed.
                        val duration = Duration.between(Time.now(), textOrTime.value)
                        val tomorrowTime = textOrTime.value.minusDays(1)
                        // A day-based layout is used while the target is more than one day away.
                        // For example, a remaining 2 days 3 h 4 min 5 s shows 02, 03, 04, 05.
                        if (Time.now().isBefore(tomorrowTime)) {
                            binding.ribbonMiddle.isVisible = false
                            countDownBinding.countDownWithDays.isVisible = true

                            val days = duration.toDays()
                            // The modulo keeps only the hours within the current day; minutes
                            // likewise keep only those within the hour.
                            val hours = (duration.toHours()) % 24
                            val mins = (duration.toMinutes()) % 60
                            val sec = duration.secondsComponent

                            countDownBinding.daysValue.text = days.toString().padStart(2, '0')
                            countDownBinding.hoursValue.text = hours.toString().padStart(2, '0')
                            countDownBinding.minsValue.text = mins.toString().padStart(2, '0')
                            countDownBinding.secondsValue.text = sec.toString().padStart(2, '0')
                        } else {
                            // Within the last 24 hours, the single middle text shows the remaining
                            // time as hh:mm:ss.
                            binding.ribbonMiddle.isVisible = true
                            countDownBinding.countDownWithDays.isVisible = false
                            binding.ribbonMiddle.text = duration.toHhmmssString()
                        }

                        // The exit check uses the duration measured before this delay, so the body
                        // runs at least once even when startAt has already passed, and the loop
                        // ends one tick after the duration stops being positive.
                        delay(1000)
                    } while (isActive && duration > Duration.ZERO)

                    // Reached only when the loop ends normally. Cancellation during the delay
                    // throws and skips this switch, and passing Either.Error means the recursive
                    // call launches no further loop.
                    setupRibbon(
                        scope = this,
                        topText = this@HighLightedEventViewComponent.getString(
                            R.string.we_are_playing_live
                        ),
                        textOrTime = Either.Error(
                            this@HighLightedEventViewComponent.getString(
                                R.string.join_now
                            )
                        ),
                        bottomText = this@HighLightedEventViewComponent.getString(
                            R.string.first_game_about_to_begin
                        ),
                        showLiveTag = true
                    )
                }
            }
        }
    }

}
