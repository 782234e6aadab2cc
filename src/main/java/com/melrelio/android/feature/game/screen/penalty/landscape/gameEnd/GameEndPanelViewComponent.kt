/*
 * Lazily inflated game-end panel that plays its MotionLayout scenes according to GameEndViewState.
 * onRender acts only when userInfo differs from the previous state's. Disabled cancels running
 * work and animates back to an invisible initial scene. InteractiveOnly fills in the stats and
 * heads to the gone scene. FullPresentation fills in texts, colours and hexagons, then launches
 * runTransitions. runTransitions moves through slide-in, visible, no-overlay (flipping hexagons
 * meanwhile) and gone, reporting each phase. A tap briefly re-shows the panel with a new tip.
 * isResetting and the two jobs keep the reset, the presentation and the tap flow from overlapping,
 * while fadeTransition passes scene progress to the host.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd

import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import android.view.View
import android.view.ViewStub

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.melrelio.android.R as AppR
import com.melrelio.android.extensions.awaitAnimatingFinished
import com.melrelio.android.extensions.awaitEnd
import com.melrelio.android.extensions.awaitTransitionComplete
import com.melrelio.android.extensions.getColorInt
import com.melrelio.android.extensions.roundTitle
import com.melrelio.android.feature.game.databinding.CompGameEndPanelBinding
import com.melrelio.android.feature.game.databinding.CompGameEndPlayerStatsBinding
import com.melrelio.android.game.R
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.viewComponent.LazyUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import com.melrelio.android.shared.values.ColorInt
import com.melrelio.domain.model.game.GameRound
import com.melrelio.domain.model.game.ShootingResult

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlin.math.max

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * First half of a flip: turns the view a further -90° about Y over 500 ms and shrinks it by 0.2,
 * accelerating away.
 */
internal val hexagonAnimationOut: ((ViewPropertyAnimator) -> Unit) = {
    it.setDuration(500L)
    it.rotationYBy(-90F)
    it.scaleXBy(-0.2F)
    it.scaleYBy(-0.2F)
    it.interpolator = AccelerateInterpolator()
}

/**
 * Second half of a flip: another -90° turn that grows the view by 0.2, decelerating. A view preset
 * to rotationY 90 and scale 0.8 ends at 0° and 1.0.
 */
internal val hexagonAnimationIn: ((ViewPropertyAnimator) -> Unit) = {
    it.setDuration(500L)
    it.rotationYBy(-90F)
    it.scaleXBy(0.2F)
    it.scaleYBy(0.2F)
    it.interpolator = DecelerateInterpolator()
}


/**
 * The owner, stub, consumer and fade callback come from Factory.create; only texts is injected.
 * The component starts in Disabled.
 */
open class GameEndPanelViewComponent @AssistedInject constructor(
    @Assisted componentOwner: ComponentOwner,
    @Assisted gameEndStub: ViewStub,
    @Assisted private val actionConsumer: ActionConsumer<GameEndAction>,
    @Assisted private val fadeTransition: (Float) -> Unit,
    private val texts: GameEndTexts
) : LazyUiComponent<CompGameEndPanelBinding, GameEndViewState>(
    componentOwner = componentOwner,
    stub = gameEndStub,
    initState = GameEndViewState.Disabled
) {

    /**
     * Bound to the same root as the main binding, in onInflated.
     */
    private lateinit var playerStatsBinding: CompGameEndPlayerStatsBinding
    /**
     * True while the Disabled reset coroutine runs; it blocks taps and new presentation sequences
     * until the panel is back at its initial scene.
     */
    private var isResetting = false

    /**
     * The running presentation sequence; it is checked so that a repeated FullPresentation render
     * does not start a second one.
     */
    private var transitionsJob: Job? = null
    private var userClickedJob: Job? = null

    /**
     * How long, in milliseconds, the panel stays at no-overlay after a tap before it slides away.
     */
    private val durationUserTouchedVisible =
        context.resources.getInteger(R.integer.game_end_duration_user_touched_visible).toLong()

    /**
     * Duration applied to the slide-out during a reset, replacing the transition's own duration
     * for that move.
     */
    private val durationSlidingOut = context.resources.getInteger(R.integer.game_end_duration_sliding_out)

    /**
     * Passes progress to fadeTransition for three transitions: it rises 0→1 when sliding in from
     * initial or reappearing from gone, and falls 1→0 when going from no-overlay to gone. Other
     * transitions leave the fade alone.
     */
    private val transitionListener = object : TransitionAdapter() {
        override fun onTransitionChange(layout: MotionLayout, startId: Int, endId: Int, progress: Float) {
            when {
                startId == R.id.scene_panel_initial && endId == R.id.scene_panel_slided_in ->
                    fadeTransition(progress)
                startId == R.id.scene_panel_gone && endId == R.id.scene_panel_no_overlay ->
                    fadeTransition(progress)
                startId == R.id.scene_panel_no_overlay && endId == R.id.scene_panel_gone ->
                    fadeTransition(1 - progress)
            }
        }
    }

    override fun bindView(inflated: View): CompGameEndPanelBinding = CompGameEndPanelBinding.bind(inflated)

    override fun onInflated(binding: CompGameEndPanelBinding) {
        with(binding) {
            playerStatsBinding = CompGameEndPlayerStatsBinding.bind(root)

            root.addTransitionListener(transitionListener)

            // Taps are ignored during a reset, while the presentation sequence runs, or while an
            // earlier tap's sequence is still active.
            gameEndClickHandler.setOnClickListener {
                if (!isResetting && transitionsJob?.isActive != true && userClickedJob?.isActive != true) {
                    // Shows a fresh tip, brings the panel up to no-overlay, holds it there, then
                    // slides it to gone.
                    userClickedJob = lifecycleScope.launch {
                        gameEndPanelDescription.setText(texts.nextGameTip())
                        root.transitionToState(R.id.scene_panel_no_overlay)
                        root.awaitTransitionComplete(R.id.scene_panel_no_overlay)

                        delay(durationUserTouchedVisible)

                        root.transitionToState(R.id.scene_panel_gone)
                    }
                }
            }
        }
    }

    /**
     * binding is null when the stub was never inflated, so there is no listener to remove.
     */
    override fun onDestroy(binding: CompGameEndPanelBinding?) {
        binding?.root?.removeTransitionListener(transitionListener)
    }

    override fun onRender(newState: GameEndViewState, previousState: GameEndViewState?) = with(binding) {
        if (newState.userInfo != previousState?.userInfo) {
            when {
                newState is GameEndViewState.Disabled -> {
                    // Set before cancelling. Cancelling transitionsJob runs the finally block in
                    // runTransitions, so the consumer still receives FINISHED.
                    isResetting = true
                    transitionsJob?.cancel()
                    userClickedJob?.cancel()

                    lifecycleScope.launch {
                        // Looks up the layout's current start-to-end transition so that its
                        // defined duration can be put back after the faster slide-out is set.
                        val transition = root.definedTransitions.find {
                            it.startConstraintSetId == root.startState && it.endConstraintSetId == root.endState
                        }
                        val duration = transition?.duration
                        root.setTransitionDuration(durationSlidingOut)
                        root.transitionToState(R.id.scene_panel_gone)

                        // Restore defined state
                        duration?.let {
                            transition?.duration = it
                        }

                        // Suspends until the slide-out settles at gone, so the jump back to
                        // initial does not cut it short.
                        root.awaitAnimatingFinished(waitBeforeCheckMillis = 100, expectedStateIdAtEnd = R.id.scene_panel_gone)

                        // Returning to initial and hiding the root means the next presentation
                        // starts again from the initial scene.
                        root.transitionToState(R.id.scene_panel_initial)

                        root.isInvisible = true

                        // Bring transition progress to the initial state
                        this@GameEndPanelViewComponent.fadeTransition(0f)

                        // Cleared only at the very end, so taps and presentations stay blocked for
                        // the whole reset.
                        isResetting = false
                    }
                }

                // InteractiveOnly right after FullPresentation matches no branch, so a running
                // presentation is left to finish. Otherwise the stats are shown without hexagons
                // and the panel heads to gone.
                newState is GameEndViewState.InteractiveOnly
                        && previousState !is GameEndViewState.FullPresentation -> {
                    root.isVisible = true

                    bindCenterContent(newState)

                    gameEndPanelDescription.setText(texts.nextGameTip())
                    gameEndPanelTitle.setText(selectTitle(newState.userInfo))
                    playerStatsBinding.gameEndPanelGoals.setText("${newState.userInfo.goals}")
                    playerStatsBinding.gameEndPanelLp.setText("${newState.userInfo.points}")

                    root.transitionToState(R.id.scene_panel_gone)
                }

                newState is GameEndViewState.FullPresentation -> {
                    root.isVisible = true

                    bindCenterContent(newState)

                    gameEndPanelDescription.setText(
                        run {
                            val eliminatedInRound = newState.userInfo.eliminatedInRound.roundNumber
                            val totalPlayerCount = newState.totalPlayerCount
                            val currentPlayerCount = newState.currentPlayerCount

                            // Example for an earlier round: total 101 and current 25 give
                            // playersLeft 100 and (100−25)/100·100 = 75. A value at or below 0, or
                            // no other players, falls back to 1.
                            val playersLeft = totalPlayerCount - 1
                            if (eliminatedInRound.isLast()) {
                                context.getString(
                                    if (playersLeft <= 0) AppR.string.eliminated_in_final_round_without_players_num
                                    else AppR.string.eliminated_in_final_round_with_players_num,
                                    playersLeft
                                )
                            } else {
                                // Round values are 1-based here: round value 1 reads the first
                                // entry of rounds_th.
                                val roundTitle = context.resources.getStringArray(AppR.array.rounds_th)[eliminatedInRound.value - 1]
                                val playersEliminatedPercent =
                                    if (playersLeft <= 0) 1
                                    else max(1, (((playersLeft - currentPlayerCount).toDouble() / playersLeft) * 100).toInt())
                                context.getString(
                                    AppR.string.eliminated_in_x_round_with_players_num,
                                    roundTitle,
                                    playersEliminatedPercent
                                )
                            }
                        }
                    )

                    gameEndPanelTitle.setText(selectTitle(newState.userInfo))
                    // The same resolved colour is applied to three views; bottomPanel takes it
                    // wrapped in ColorInt.
                    newState.startColorRes.let {
                        val color = context.getColorInt(it)
                        gameEndHexagonOverlay.startColor = color
                        bottomPanel.startColor = ColorInt(color)
                        gameEndPanelTitle.startColor = color
                    }
                    playerStatsBinding.gameEndPanelGoals.setText("${newState.userInfo.goals}")
                    playerStatsBinding.gameEndPanelLp.setText("${newState.userInfo.points}")

                    // bindHexagons returns the blue hexagon, followed by the gold one when the
                    // round rewards LIVECOINS.
                    val hexagonViews = bindHexagons(newState)
                    hexagonViews.forEachIndexed { i, view ->
                        // Only the first hexagon faces the user at start
                        val rotation = if (i == 0) 0f to 1f else 90f to .8f
                        // Later hexagons start at 90° and 0.8 scale, which hexagonAnimationIn
                        // brings to 0° and 1.0.
                        view.rotationY = rotation.first
                        view.scaleX = rotation.second
                        view.scaleY = rotation.second
                    }
                    // Sent on every FullPresentation render that reaches this branch, even when no
                    // new sequence is started below.
                    actionConsumer.onAction(GameEndAction.GameEndWasShown)
                    // Skipped during a reset or while a sequence is already active; such a render
                    // only refreshes the content.
                    if (transitionsJob?.isActive != true && !isResetting) {
                        transitionsJob = lifecycleScope.launch {
                            runTransitions(hexagonViews)
                        }
                    }
                }
            }
        }
    }

    /**
     * Hook for subclasses, called before the description and title are set.
     */
    protected open fun bindCenterContent(newState: GameEndViewState) {
        // Nothing to bind by default
    }

    /**
     * Each scene is awaited before the next one starts, so the phases reach the consumer in enum
     * order. The finally block sends FINISHED on normal completion and on cancellation.
     */
    private suspend fun runTransitions(hexagonViews: List<View>) {
        try {
            actionConsumer.onAction(GameEndAction.TransitionChanged(GameEndTransitionState.STARTED))

            // Slide in
            binding.root.transitionToState(R.id.scene_panel_slided_in)
            binding.root.awaitTransitionComplete(R.id.scene_panel_slided_in)

            // Show the panel
            binding.root.transitionToState(R.id.scene_panel_visible)
            binding.root.awaitTransitionComplete(R.id.scene_panel_visible)

            // Hide the overlay
            binding.root.transitionToState(R.id.scene_panel_no_overlay)

            // Animate the stats
            flipHexagons(hexagonViews)

            // The no-overlay transition was started without waiting, so the hexagon flips run
            // alongside it; only after them does the sequence wait for that scene.
            binding.root.awaitTransitionComplete(R.id.scene_panel_no_overlay)

            actionConsumer.onAction(GameEndAction.TransitionChanged(GameEndTransitionState.BEFORE_SLIDE_DOWN))

            // Slide down
            binding.root.transitionToState(R.id.scene_panel_gone)
            binding.root.awaitTransitionComplete(R.id.scene_panel_gone)
        } finally {
            actionConsumer.onAction(GameEndAction.TransitionChanged(GameEndTransitionState.FINISHED))
        }
    }

    /**
     * Flips each hexagon out and the next one in, then pauses 3 s. With two hexagons there is one
     * flip and one pause, after which the non-local return at the last index ends the function.
     */
    private suspend fun flipHexagons(hexagonViews: List<View>) {
        // Fewer than two hexagons leaves nothing to flip to.
        if (hexagonViews.size <= 1) return

        hexagonViews.forEachIndexed { i, viewOut ->
            if (i == hexagonViews.lastIndex) return
            val viewIn = hexagonViews[i + 1]

            // Flip previous
            viewOut.animate().apply(hexagonAnimationOut).awaitEnd()

            // Flip next
            viewIn.animate().apply(hexagonAnimationIn).awaitEnd()

            delay(3000)
        }
    }

    /**
     * The blue hexagon is always shown. The gold one is shown only for LIVECOINS rewards and is
     * hidden otherwise, so it does not stay visible from an earlier render.
     */
    protected open fun bindHexagons(newState: GameEndViewState.FullPresentation): List<View> {
        val hexagonViews = ArrayList<View>(2)

        val hexagonBlueBinding = binding.gameEndHexagon.gameEndHexagonBlue
        hexagonBlueBinding.round.setText(newState.userInfo.eliminatedInRound.roundNumber.roundTitle(context))
        hexagonBlueBinding.goals.setText("${newState.userInfo.goals}")
        hexagonBlueBinding.livePoints.setText("${newState.userInfo.points}")

        hexagonViews += hexagonBlueBinding.root

        hexagonBlueBinding.root.isVisible = true

        if (newState.userInfo.eliminatedInRound.rewardType == GameRound.RewardType.LIVECOINS) {
            val hexagonGoldBinding = binding.gameEndHexagon.gameEndHexagonGold
            hexagonGoldBinding.round.setText(newState.userInfo.eliminatedInRound.roundNumber.roundTitle(context))
            hexagonGoldBinding.coins.setText("${newState.rewardValue}")

            hexagonViews += hexagonGoldBinding.root

            hexagonGoldBinding.root.isVisible = true
        } else {
            binding.gameEndHexagon.gameEndHexagonGold.root.isVisible = false
        }

        return hexagonViews
    }

    /**
     * Picks a random title without repeats from pools cached in texts, taking each pick out of its
     * pool. The last round is keyed by shooting result, with MISS when it is null; earlier rounds
     * are keyed by round number.
     */
    private fun selectTitle(userInfo: GameEndViewState.UserInfo): String {
        val eliminatedInRound = userInfo.eliminatedInRound.roundNumber
        return when {
            eliminatedInRound.isLast() -> {
                val shootingResult = userInfo.shootingResult ?: ShootingResult.MISS
                val titles = texts.gameTitlesRound10[shootingResult]

                // isNullOrEmpty covers both the first use and an exhausted pool; either way the
                // pool is reloaded from resources and stored back in the map.
                val linkedList = if (titles.isNullOrEmpty()) {
                    when (shootingResult) {
                        ShootingResult.GOAL -> texts.getStringLinkedList(AppR.array.game_end_title_r10_goal)
                        ShootingResult.SAVE -> texts.getStringLinkedList(AppR.array.game_end_title_r10_save)
                        ShootingResult.MISS -> texts.getStringLinkedList(AppR.array.game_end_title_r10_miss)
                    }.also {
                        texts.gameTitlesRound10[shootingResult] = it
                    }
                } else {
                    titles
                }

                with(texts) { linkedList.selectRandomlyAndRemove() }
            }
            eliminatedInRound.isNotLast() -> {
                // Each of the earlier rounds has its own pool, so titles repeat only after that
                // round's array is used up.
                val titles = texts.gameTitlesRound1to9[eliminatedInRound]

                val linkedList = if (titles.isNullOrEmpty()) {
                    when (eliminatedInRound) {
                        GameRound.RoundNumber.ONE -> texts.getStringLinkedList(AppR.array.game_end_title_r1)
                        GameRound.RoundNumber.TWO -> texts.getStringLinkedList(AppR.array.game_end_title_r2)
                        GameRound.RoundNumber.THREE -> texts.getStringLinkedList(AppR.array.game_end_title_r3)
                        GameRound.RoundNumber.FOUR -> texts.getStringLinkedList(AppR.array.game_end_title_r4)
                        GameRound.RoundNumber.FIVE -> texts.getStringLinkedList(AppR.array.game_end_title_r5)
                        GameRound.RoundNumber.SIX -> texts.getStringLinkedList(AppR.array.game_end_title_r6)
                        GameRound.RoundNumber.SEVEN -> texts.getStringLinkedList(AppR.array.game_end_title_r7)
                        GameRound.RoundNumber.EIGHT -> texts.getStringLinkedList(AppR.array.game_end_title_r8)
                        GameRound.RoundNumber.NINE -> texts.getStringLinkedList(AppR.array.game_end_title_r9)
                        GameRound.RoundNumber.TEN -> error("Can't calculate titles for last round")
                    }.also { texts.gameTitlesRound1to9[eliminatedInRound] = it }
                } else {
                    titles
                }

                with(texts) { linkedList.selectRandomlyAndRemove() }
            }
            else -> throw IllegalArgumentException("Failed requirement.")
        }
    }

    /**
     * Dagger implements this; callers supply the runtime arguments, while texts comes from the
     * dependency graph.
     */
    @AssistedFactory
    fun interface Factory {
        fun create(
            componentOwner: ComponentOwner,
            gameEndStub: ViewStub,
            actionConsumer: ActionConsumer<GameEndAction>,
            fadeTransition: (progress: Float) -> Unit
        ): GameEndPanelViewComponent
    }
}
