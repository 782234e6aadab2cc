/*
 * Builds the landscape penalty-game screen from one root binding and keeps it in step with a
 * PenaltyViewState. At construction it creates the child view components, binding several
 * sub-layouts that sit inside the same root. Each onRender hands every child its slice of the
 * state. Taps and events from the children are turned into PenaltyAction values for
 * actionConsumer, using the latest rendered `state` to find the active game. The same render pass
 * also schedules sounds and music from state changes, shows pending errors while the root is
 * visible, and, in debug builds only, refreshes a set of diagnostic text views.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.melrelio.android.feature.game.databinding.CompGameAbilitiesBinding
import com.melrelio.android.feature.game.databinding.CompGameCountStatsBinding
import com.melrelio.android.feature.game.databinding.CompGameUserStatsBinding
import com.melrelio.android.feature.game.databinding.CompGoalAreaBinding
import com.melrelio.android.feature.game.databinding.CompPenaltyLandscapeBinding
import com.melrelio.android.feature.game.screen.Music
import com.melrelio.android.feature.game.screen.Sound
import com.melrelio.android.feature.game.screen.penalty.PenaltyAction
import com.melrelio.android.feature.game.screen.penalty.aiming.AimingViewComponent
import com.melrelio.android.feature.game.screen.penalty.aiming.fitGoal
import com.melrelio.android.feature.game.screen.penalty.landscape.abilities.GameAbilitiesViewComponent
import com.melrelio.android.feature.game.screen.penalty.landscape.abilities.action.GameAbilitiesAction
import com.melrelio.android.feature.game.screen.penalty.landscape.gameButton.GameButtonAction
import com.melrelio.android.feature.game.screen.penalty.landscape.gameButton.PenaltyActionButtonViewComponent
import com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd.GameEndAction
import com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd.GameEndPanelViewComponent
import com.melrelio.android.feature.game.screen.penalty.landscape.headerStats.GameStatsViewComponent
import com.melrelio.android.feature.game.screen.penalty.landscape.headerStats.UserStatsViewComponent
import com.melrelio.android.feature.game.screen.penalty.landscape.overlay.CoinsOverlayViewComponent
import com.melrelio.android.feature.game.screen.penalty.landscape.overlay.PointsOverlayViewComponent
import com.melrelio.android.feature.game.screen.penalty.rounds.RoundsViewComponent
import com.melrelio.android.feature.game.screen.penalty.sounds.GameSoundsManager
import com.melrelio.android.feature.game.screen.penalty.state.CurrentGameViewState
import com.melrelio.android.feature.game.screen.penalty.viewState.PenaltyViewState
import com.melrelio.android.feature.game.screen.widget.goal.TargetSelectionEmitter
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements
import com.melrelio.android.game.R
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import com.melrelio.domain.ApplicationProperties
import com.melrelio.domain.analytics.Analytics
import com.melrelio.domain.model.game.GameStatus
import com.melrelio.domain.model.game.score.PlayerStatus
import com.melrelio.tools.Time
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.time.Duration
import kotlin.math.hypot
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PenaltyLandscapeViewComponent @AssistedInject constructor(
    @Assisted componentOwner: ComponentOwner,
    @Assisted override val binding: CompPenaltyLandscapeBinding,
    @Assisted private val gameEndPanelFactory: GameEndPanelViewComponent.Factory,
    @Assisted private val actionConsumer: ActionConsumer<PenaltyAction>,
    @Assisted private val onStoreClick: () -> Unit,
    @Assisted private val onGoalViewFit: (GoalMeasurements) -> Unit,
    private val errorDelegate: ErrorDelegate,
    analytics: Analytics,
    private val applicationProperties: ApplicationProperties,
    aimingViewComponentFactory: AimingViewComponent.Factory,
    private val targetSelectionEmitter: TargetSelectionEmitter,
    pointsOverlayFactory: PointsOverlayViewComponent.Factory,
    private val gameSoundsManager: GameSoundsManager,
    fabViewComponentFactory: PenaltyActionButtonViewComponent.Factory,
    gameAbilitiesViewComponentFactory: GameAbilitiesViewComponent.Factory,
) : UiComponent<PenaltyViewState>(componentOwner) {

    /**
     * The goal area is bound from the same root rather than its own inflated view. fitGoal is
     * started right away with the component's lifecycleScope, so goal measurements can reach
     * onGoalViewFit before the first render.
     */
    private val goalAreaBinding = CompGoalAreaBinding.bind(binding.root).also {
        it.fitGoal(lifecycleScope, analytics, onGoalViewFit)
    }

    private val toastViewComponent = GameToastViewComponent(this, binding.tvGameToast)
    private val pointsOverlay = pointsOverlayFactory.create(this, goalAreaBinding)
    private val coinsOverlay = CoinsOverlayViewComponent(this, binding.coinsOverlay)
    /**
     * The user stats and game count stats layouts are also bound from the root, so their views
     * must live inside CompPenaltyLandscapeBinding's hierarchy.
     */
    private val userStatsViewComponent: UserStatsViewComponent = UserStatsViewComponent(this, CompGameUserStatsBinding.bind(binding.root))
    private val gameStatsViewComponent = GameStatsViewComponent(this, CompGameCountStatsBinding.bind(binding.root))
    /**
     * The button's actions read `state`, the last state rendered, so a tap before the first render
     * or outside an active game does nothing.
     */
    private val fabViewComponent = fabViewComponentFactory.create(this, binding.actionButton, object : ActionConsumer<GameButtonAction> {
        override fun onAction(action: GameButtonAction) {
            // Game button actions only apply while a game is active
            val currentGame = state?.currentGame as? CurrentGameViewState.Active ?: return
            when (action) {
                GameButtonAction.JoinGame -> {
                    // The sound call and the dispatch run in order inside one coroutine, so the
                    // JoinGame action is sent only after playSound returns.
                    lifecycleScope.launch {
                        gameSoundsManager.playSound(Sound.JoinGame)
                        actionConsumer.onAction(PenaltyAction.JoinGame(currentGame.id))
                    }
                }
                GameButtonAction.SentTarget -> {
                    // A null result from the emitter means there is nothing to send, so no sound
                    // plays and no action is dispatched.
                    val values = targetSelectionEmitter.getValuesForSendingTarget(false) ?: return
                    lifecycleScope.launch {
                        gameSoundsManager.playSound(Sound.ChooseCoordinates)
                        actionConsumer.onAction(PenaltyAction.SendTargetCoordinates(values, false))
                    }
                }
                GameButtonAction.UseExtraLife -> {
                    // An extra life is requested only when the player is Eliminated and has a
                    // non-null reason. Any other status makes the tap a no-op. The request carries
                    // the active game's id and current round number.
                    val reason = (state?.playerStatus as? PlayerStatus.Eliminated)?.eliminationReason
                    reason?.let {
                        actionConsumer.onAction(PenaltyAction.UseExtraLive(currentGame.id, currentGame.roundNumber, reason))
                    }
                }
                GameButtonAction.OpenStore -> onStoreClick()
            }
        }
    })

    private val roundsViewComponent = RoundsViewComponent(this, binding)

    private val aimingViewComponent: AimingViewComponent = aimingViewComponentFactory.create(this, goalAreaBinding)

    /**
     * The game-end panel's own events are mapped one-to-one onto PenaltyAction.GameEnd actions.
     */
    private val gameEndPanelViewComponent: GameEndPanelViewComponent = gameEndPanelFactory.create(this, binding.gameEnd,
        object : ActionConsumer<GameEndAction> {
            override fun onAction(action: GameEndAction) {
                when (action) {
                    GameEndAction.GameEndWasShown -> actionConsumer.onAction(PenaltyAction.GameEnd.WasShown)
                    is GameEndAction.TransitionChanged -> actionConsumer.onAction(PenaltyAction.GameEnd.TransitionChanged(action.state))
                }
            }
        },
        {
            // The panel reports a progress value, and the action button and toast get the inverse
            // as alpha. For example, 0.25 gives alpha 0.75, and 1 leaves both fully transparent.
            val alpha = 1 - it.toFloat()
            fabViewComponent.binding.root.alpha = alpha
            toastViewComponent.toastView.alpha = alpha
        })

    private val gameAbilitiesViewComponent = gameAbilitiesViewComponentFactory.create(this,
        CompGameAbilitiesBinding.bind(binding.root),
        object : ActionConsumer<GameAbilitiesAction> {
            override fun onAction(action: GameAbilitiesAction) {
                when (action) {
                    is GameAbilitiesAction.ActivateAbility -> {
                        // Activating an ability needs an active game id, so without one neither
                        // the action nor the wave animation happens.
                        val gameId = (state?.currentGame as? CurrentGameViewState.Active)?.id ?: return
                        actionConsumer.onAction(
                            PenaltyAction.GameAbilities.ActivateAbility(
                                gameId,
                                action.abilityId,
                                action.abilityType
                            )
                        )
                        // Restart the hexagon wave in a translucent ability colour
                        val hexagonOverlay = binding.hexagonOverlay
                        // Cancelling any running pulse first stops two animations from driving the
                        // overlay colour at once.
                        hexagonOverlay.pulseAnimation?.cancel()
                        val color = ContextCompat.getColor(hexagonOverlay.context, R.color.malibu)
                        // The alpha 255 × 0.7 = 178.5 rounds to 179, giving the malibu colour at
                        // about 70% opacity.
                        hexagonOverlay.currentColor = Color.argb(
                            (255 * 0.7f).roundToInt(),
                            Color.red(color),
                            Color.green(color),
                            Color.blue(color)
                        )
                        // The radius is half the diagonal of sizeRect. A 1600×900 rect gives hypot
                        // ≈ 1835.8, so the radius is about 918.
                        val radius = hypot(
                            hexagonOverlay.sizeRect.width().toFloat(),
                            hexagonOverlay.sizeRect.height().toFloat()
                        ) / 2f
                        // The wave runs for 900 ms.
                        hexagonOverlay.animateWave(900L, radius, 0.5f)
                    }
                    is GameAbilitiesAction.ChangeMode -> {
                        actionConsumer.onAction(PenaltyAction.GameAbilities.ChangeMode(action.mode))
                    }
                }
            }
        })

    /**
     * In release builds this is null, so onRender skips it and no debug views are ever added. In
     * debug builds every addDebugTextView call registers an updater, and the returned lambda runs
     * them all, in the order they were added, on each render.
     */
    private val uiDebug: ((PenaltyViewState) -> Unit)? = if (applicationProperties.isDebug) {
        val debugMonitoring = mutableListOf<(PenaltyViewState) -> Unit>()

        // This view sits under game_stats_barrier across the full width. It prints key=value pairs
        // joined by " | ", for example "gameId=… | round=3 | …". The round shows 0 when no game is
        // active.
        addDebugTextView(debugMonitoring, gravity = Gravity.START,
            update = {
                topToBottom = R.id.game_stats_barrier
                startToStart = PARENT_ID
                endToEnd = PARENT_ID
            }) { state ->
            setOf(
                "gameId" to (state.currentGame as? CurrentGameViewState.Active)?.id,
                "round" to ((state.currentGame as? CurrentGameViewState.Active)?.roundNumber ?: 0),
                "gameEnd" to state.gameEndState,
                "aimPhase" to goalAreaBinding.goalView.phase?.javaClass?.simpleName,
                "gameButton" to state.gameButtonViewState.javaClass.simpleName,
                "userTarget" to (state.userTarget ?: "null"),
                "finalTarget" to (state.finalTarget ?: "null"),
            ).joinToString(" | ") { "${it.first}=${it.second}" }
        }

        addDebugTextView(debugMonitoring,
            update = {
                topToTop = PARENT_ID
                bottomToBottom = PARENT_ID
                startToStart = PARENT_ID
            }) {
            // The clock text changes only when a render happens, not on its own timer.
            Time.now().toString()
        }

        // The game-status view is kept so the next two debug views can be placed directly below
        // and above it.
        val gameStateView = addDebugTextView(debugMonitoring,
            update = {
                topToTop = PARENT_ID
                bottomToBottom = PARENT_ID
                endToEnd = PARENT_ID
            }) { state -> state.currentGame.status.name }

        // With MATCH_CONSTRAINT width, matchConstraintPercentWidth 0.2 makes this view a fifth of
        // the parent's width. setMargins takes pixels, so the gap below the status view is 16 px.
        addDebugTextView(debugMonitoring, update = {
            matchConstraintPercentWidth = 0.2f
            topToBottom = gameStateView.id
            endToEnd = PARENT_ID
            setMargins(leftMargin, 16, rightMargin, bottomMargin)
        }) { state -> state.playerStatus.toString() }

        // This mirrors the view above, placed over the status view with a 16 px bottom margin. It
        // lists the current ability values.
        addDebugTextView(debugMonitoring, update = {
            matchConstraintPercentWidth = 0.2f
            bottomToTop = gameStateView.id
            endToEnd = PARENT_ID
            setMargins(leftMargin, topMargin, rightMargin, 16)
        }) { state -> state.abilitiesState.abilities.values.toString() }

        val renderAll: (PenaltyViewState) -> Unit = { s -> debugMonitoring.forEach { it(s) } }
        renderAll
    } else null

    /**
     * Records whether the root was visible at the end of the previous render. An unchanged error
     * can then be shown again once the screen becomes visible.
     */
    private var wasRootShown = false

    /**
     * Debug output is refreshed first. The children then render in a fixed sequence before the
     * sound, music and error side effects, which compare `state` against `oldState`.
     */
    override fun onRender(state: PenaltyViewState, oldState: PenaltyViewState?) {
        uiDebug?.invoke(state)

        // Whether the goal view shows is left to the strategy carried in the state, not decided
        // here.
        goalAreaBinding.goalView.isVisible = state.strategies.goalViewVisibilityStrategy.isGoalViewVisible(state)

        fabViewComponent.render(state.gameButtonViewState)

        gameEndPanelViewComponent.render(state.gameEndState)

        gameAbilitiesViewComponent.render(state.abilitiesState)

        aimingViewComponent.render(state)

        pointsOverlay.render(state)

        coinsOverlay.render(state.userStats.totalCoins)

        userStatsViewComponent.render(state.userStats)

        gameStatsViewComponent.render(state.gameStats)

        toastViewComponent.render(state)

        roundsViewComponent.render(state)

        // Сыграть мелодию, если игрок выбыл
        if (oldState?.playerStatus != state.playerStatus) {
            // The sound needs a known previous status that is not WaitingForNextGameToStart. So
            // the first render, where oldState is null, never plays it, and neither does a move
            // from waiting straight to Eliminated.
            if (oldState?.playerStatus != null && oldState.playerStatus !is PlayerStatus.WaitingForNextGameToStart && state.playerStatus is PlayerStatus.Eliminated) {
                lifecycleScope.launch { gameSoundsManager.playSound(Sound.Eliminated) }
            }
        }
        if (state.playerStatus is PlayerStatus.Active) {
            val currentGame = state.currentGame
            // The countdown is scheduled once, on the render where an active player's game first
            // enters PlayersChoosingTarget with an end time. If the previous game was not Active,
            // its status reads as null, which also counts as a change.
            if (currentGame is CurrentGameViewState.Active && currentGame.status == GameStatus.PlayersChoosingTarget && currentGame.statusEndsAt != null) {
                if (currentGame.status != (oldState?.currentGame as? CurrentGameViewState.Active)?.status) {

                    lifecycleScope.launch {
                        // This measures how long remains until the phase ends, compared with the
                        // full length of the countdown track.
                        val timeToCountDown = Duration.between(Time.now(), currentGame.statusEndsAt)
                        val expectedDuration = Music.TargetingCountDown.duration

                        when {
                            // Say the track lasts 10 s. With 4 s left, it starts 6000 ms in, so it
                            // ends with the phase. With exactly 10 s left, it plays from the
                            // start. With 15 s left, the coroutine waits 5000 ms and then plays it
                            // whole.
                            timeToCountDown <= expectedDuration -> {
                                when {
                                    timeToCountDown < expectedDuration -> {
                                        // Start the countdown track part-way through
                                        val delay = expectedDuration.minus(timeToCountDown).toMillis().toInt()
                                        // Starting part-way through goes straight to the audio
                                        // player. The raw countdown resource and the millisecond
                                        // offset are passed as its third argument.
                                        gameSoundsManager.audioPlayer.start(
                                            com.melrelio.android.R.raw.targeting_countdown,
                                            state.strategies.gameSoundsStrategy.requestFocus,
                                            delay,
                                        )
                                    }
                                    else -> gameSoundsManager.playMusic(
                                        Music.TargetingCountDown,
                                        state.strategies.gameSoundsStrategy.requestFocus
                                    )
                                }
                            }
                            else -> {
                                // The wait suspends inside lifecycleScope, so it is cancelled
                                // along with the scope if the lifecycle is destroyed before the
                                // music starts.
                                delay(timeToCountDown.minus(expectedDuration).toMillis())
                                gameSoundsManager.playMusic(
                                    Music.TargetingCountDown,
                                    state.strategies.gameSoundsStrategy.requestFocus
                                )
                            }
                        }
                    }

                }
            }
        }

        // Errors are shown only while the root is on screen. A new error, or the same error after
        // the root becomes visible again, is resolved once and then ClearError is dispatched.
        val isRootShown = binding.root.isShown
        if (isRootShown) {
            state.error?.let { error ->
                if (oldState?.error != error || !wasRootShown) {
                    errorDelegate.resolveError(binding.root, error)
                    actionConsumer.onAction(PenaltyAction.ClearError)
                }
            }
        }
        // This is updated on every render, visible or not, so the next render can tell that the
        // screen has just appeared.
        wasRootShown = isRootShown
    }

    /**
     * Creates one debug text view, adds it to the root ConstraintLayout and registers an updater
     * that sets its text from each rendered state. It returns the view so that later views can be
     * constrained to it.
     */
    private fun addDebugTextView(
        debugLambdas: MutableList<(PenaltyViewState) -> Unit>,
        gravity: Int = Gravity.END,
        update: ConstraintLayout.LayoutParams.() -> Unit,
        updateStats: (PenaltyViewState) -> String
    ): AppCompatTextView {
        val textView = AppCompatTextView(binding.root.context).apply {
            // A generated id is needed so other constraints, such as topToBottom and bottomToTop,
            // can point to this view.
            id = View.generateViewId()
            setTextColor(ContextCompat.getColor(context, com.melrelio.android.R.color.white))
            // The text size is 8 dip.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f)
            this.gravity = gravity
            // MATCH_CONSTRAINT width lets the constraints applied by `update` decide how wide the
            // view is.
            layoutParams = ConstraintLayout.LayoutParams(MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply(update)
        }
        binding.root.addView(textView)

        // The text is only refreshed when uiDebug runs these lambdas during onRender.
        debugLambdas += { textView.text = updateStats(it) }
        return textView
    }

    /**
     * Assisted injection supplies the per-screen arguments, while the remaining dependencies come
     * from the graph. onGoalViewFit defaults to a no-op for callers that ignore goal measurements.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            componentOwner: ComponentOwner,
            binding: CompPenaltyLandscapeBinding,
            gameEndPanelFactory: GameEndPanelViewComponent.Factory,
            actionConsumer: ActionConsumer<PenaltyAction>,
            onStoreClick: () -> Unit,
            onGoalViewFit: (GoalMeasurements) -> Unit = {}
        ): PenaltyLandscapeViewComponent
    }
}
