/*
 * Draws the aiming game over a goal area and turns touches inside that area into target selection.
 * Callers pass the layout through updateGoalMeasurements and the game state through updatePhase.
 * The measurements are used to build one generator per layer, and a coroutine loop keeps asking
 * each generator for a draw state for the current phase. A TimeAnimator invalidates the view on
 * every animation frame, so onDraw passes the latest states to the matching painters, shifted to
 * the goal's top-left corner. A phase change starts or cancels animations on the view's animator
 * and on the generators' animators, and a change that arrives before any measurements is replayed
 * once the layout is known.
 */
package com.melrelio.android.screen.game.widget.goal

import android.animation.TimeAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.view.View

import androidx.core.graphics.withTranslation

import com.google.firebase.perf.util.URLWhitelist
import com.melrelio.android.di.component.DaggerApplicationComponent
import com.melrelio.android.di.module.GoalModule_ProvideIndicatorStyleFactory
import com.melrelio.android.di.module.GoalModule_ProvideTraceStyleFactory
import com.melrelio.android.screen.game.widget.goal.animations.AimingAnimator
import com.melrelio.android.screen.game.widget.goal.animations.FadeInTraceAnimation
import com.melrelio.android.screen.game.widget.goal.animations.MoveTraceAnimation
import com.melrelio.android.screen.game.widget.goal.animations.PhaseFadeOutAnimation
import com.melrelio.android.screen.game.widget.goal.animations.SpectatorPulseAnimation
import com.melrelio.android.screen.game.widget.goal.animations.TargetingAimAnimation
import com.melrelio.android.screen.game.widget.goal.animations.targeting.TargetingDotAnimation
import com.melrelio.android.screen.game.widget.goal.animations.targeting.TargetingLockAnimation
import com.melrelio.android.screen.game.widget.goal.animations.targeting.TargetingPulseAnimation
import com.melrelio.android.screen.game.widget.goal.draw.AimPainter
import com.melrelio.android.screen.game.widget.goal.draw.CirclePulsePainter
import com.melrelio.android.screen.game.widget.goal.draw.DotPainter
import com.melrelio.android.screen.game.widget.goal.draw.IndicatorPainter
import com.melrelio.android.screen.game.widget.goal.draw.TracePainter
import com.melrelio.android.screen.game.widget.goal.draw.state.DotDrawState
import com.melrelio.android.screen.game.widget.goal.draw.state.IndicatorDrawState
import com.melrelio.android.screen.game.widget.goal.draw.state.TraceDrawState
import com.melrelio.android.screen.game.widget.goal.draw.state.targeting.CirclePulseDrawState
import com.melrelio.android.screen.game.widget.goal.draw.state.targeting.TargetingDrawState
import com.melrelio.android.screen.game.widget.goal.draw.targeting.TargetingPainter
import com.melrelio.android.screen.game.widget.goal.draw.targeting.TargetingPulsingPainter
import com.melrelio.android.screen.game.widget.goal.generator.IndicatorGenerator
import com.melrelio.android.screen.game.widget.goal.generator.IndicatorGenerator_AssistedFactory
import com.melrelio.android.screen.game.widget.goal.generator.SpectatorSkillGameGenerator
import com.melrelio.android.screen.game.widget.goal.generator.SpectatorSkillGameGenerator_AssistedFactory
import com.melrelio.android.screen.game.widget.goal.generator.TraceGenerator
import com.melrelio.android.screen.game.widget.goal.generator.TraceGenerator_AssistedFactory
import com.melrelio.android.screen.game.widget.goal.generator.targeting.TargetDotGenerator
import com.melrelio.android.screen.game.widget.goal.generator.targeting.TargetDotGenerator_AssistedFactory
import com.melrelio.android.screen.game.widget.goal.generator.targeting.TargetingGenerator
import com.melrelio.android.screen.game.widget.goal.generator.targeting.TargetingGenerator_AssistedFactory
import com.melrelio.android.screen.game.widget.goal.values.GoalMeasurements
import com.melrelio.android.screen.game.widget.goal.values.PixelPoint
import com.melrelio.domain.Logger
import com.melrelio.domain.repository.PenaltyPointsRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class GoalView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0, 0) {

    /**
     * Created in onAttachedToWindow and cancelled on detach; preloadPoints, onTouchEvent and
     * onLayoutFinished all launch work into it, so they expect the view to be attached.
     */
    private lateinit var scope: CoroutineScope
    /**
     * Holds the current draw-state loop; onLayoutFinished cancels it before starting a new one, so
     * only one loop writes the draw states.
     */
    private lateinit var stateGenerateJob: Job

    /**
     * Replaced in onLayoutFinished each time new measurements arrive, so it always matches the
     * latest goal size.
     */
    private lateinit var targetingGenerator: TargetingGenerator
    private lateinit var traceGenerator: TraceGenerator
    private lateinit var indicatorGenerator: IndicatorGenerator
    private lateinit var targetDotGenerator: TargetDotGenerator
    private lateinit var spectatorSkillGameGenerator: SpectatorSkillGameGenerator

    /**
     * Latest output of the generators, written by the loop in onDraw's absence and read by onDraw
     * every frame; these stay null until the first loop pass.
     */
    private var targetingDrawState: TargetingDrawState? = null
    private var traceDrawState: TraceDrawState? = null
    private var indicatorDrawState: IndicatorDrawState? = null
    private var targetDotDrawState: DotDrawState? = null
    private var spectatorSkillGameDrawState: CirclePulseDrawState? = null

    /**
     * On every animation frame the listener calls invalidate(), so onDraw repaints whatever draw
     * states the generation loop has most recently stored.
     */
    private val renderLoopAnimator = TimeAnimator().apply {
        this.setTimeListener { _, _, _ ->
            invalidate()
        }
    }

    /**
     * Null until updateGoalMeasurements is called and reset to null on detach; while it is null,
     * onDraw draws nothing and onTouchEvent rejects every event.
     */
    var goalMeasurements: GoalMeasurements? = null
        private set

    var phase: AimingPhase? = null
        /**
         * Reacts only when the value differs from the current one. updateAnimations receives the
         * new phase as a parameter because the backing field is still the old phase until the
         * assignment at the end.
         */
        private set(phase) {
            if (phase != field) {
                val previousPhase = field
                Logger.instance.d(
                    "Phase changed: $previousPhase > $phase",
                    null
                )
                // The generators exist only after onLayoutFinished, so animations can start only
                // once measurements are known.
                if (goalMeasurements != null) {
                    updateAnimations(phase)
                    preloadPoints(previousPhase, phase)
                    runAnimationsOnLayoutFinished = false
                } else {
                    // Defers the animation update; onLayoutFinished later runs it with whatever
                    // phase is current by then.
                    runAnimationsOnLayoutFinished = true
                }
            }
            field = phase
        }

    lateinit var animator: AimingAnimator

    lateinit var penaltyPointsRepository: PenaltyPointsRepository

    /**
     * Set when a phase change arrives before measurements do, and cleared once the deferred
     * updateAnimations has run.
     */
    private var runAnimationsOnLayoutFinished = false
    /**
     * Supplied by updatePhase and passed on as the start offset for target selection and trace
     * animations.
     */
    private var startOffset = 0L

    lateinit var targetingGeneratorFactory: TargetingGenerator.Factory
    lateinit var traceGeneratorFactory: TraceGenerator.Factory
    lateinit var indicatorGeneratorFactory: IndicatorGenerator.Factory
    lateinit var targetDotGeneratorFactory: TargetDotGenerator.Factory
    lateinit var spectatorSkillGameGeneratorFactory: SpectatorSkillGameGenerator.Factory

    lateinit var spectatorSkillGamePainter: CirclePulsePainter
    lateinit var targetingPainter: TargetingPainter
    lateinit var indicatorPainter: IndicatorPainter
    lateinit var tracePainter: TracePainter
    lateinit var dotPainter: DotPainter

    /**
     * Builds the generator factories and the painters from the application component. The
     * targeting painter combines an inside pulse, an outside pulse, a dot and an aim painter, all
     * styled from targetingStyle().
     */
    init {
        (URLWhitelist.getApplicationComponent(context) as DaggerApplicationComponent)
            .run {
                targetingGeneratorFactory = TargetingGenerator_AssistedFactory(
                    targetingSelectionGenerator_AssistedFactoryProvider,
                    targetingLockGenerator_AssistedFactoryProvider,
                    targetingProgressGenerator_AssistedFactoryProvider,
                    aimingAnimatorProvider
                )

                traceGeneratorFactory = TraceGenerator_AssistedFactory(
                    provideTraceStyleProvider,
                    provideDotStyleProvider,
                    aimingAnimatorProvider
                )

                indicatorGeneratorFactory = IndicatorGenerator_AssistedFactory(
                    provideIndicatorStyleProvider,
                    aimingAnimatorProvider
                )

                targetDotGeneratorFactory = TargetDotGenerator_AssistedFactory(
                    provideIndicatorStyleProvider,
                    provideDotStyleProvider,
                    aimingAnimatorProvider
                )

                spectatorSkillGameGeneratorFactory = SpectatorSkillGameGenerator_AssistedFactory(
                    aimRadiusPercentResolverProvider,
                    aimingAnimatorProvider
                )

                animator = aimingAnimatorProvider.get()

                penaltyPointsRepository = dataComponentContract.penaltyPointsRepository

                spectatorSkillGamePainter = CirclePulsePainter(targetingStyle().insidePulse)

                targetingPainter = TargetingPainter(
                    TargetingPulsingPainter(
                        CirclePulsePainter(targetingStyle().insidePulse),
                        CirclePulsePainter(targetingStyle().outsidePulse),
                        DotPainter(),
                        targetingStyle().circleStyle
                    ),
                    AimPainter(
                        targetingStyle().aimingStyle
                    )
                )

                dotPainter = DotPainter()

                indicatorPainter = IndicatorPainter(GoalModule_ProvideIndicatorStyleFactory.provideIndicatorStyle(app))

                tracePainter = TracePainter(
                    GoalModule_ProvideTraceStyleFactory.provideTraceStyle(app),
                    DotPainter()
                )
            }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new scope is created on every attach because onDetachedFromWindow cancels the previous
        // one.
        scope = URLWhitelist.ImmediateMainScope()
    }

    override fun onDetachedFromWindow() {
        // Cancelling the scope also stops stateGenerateJob, because that job was launched in this
        // scope.
        scope.cancel()
        animator.animations.forEach { (_, anim) ->
            anim.cancel()
        }
        // Emptying the map after the cancel loop stops later lookups such as animator[...] from
        // finding animations that were already cancelled.
        animator.animations = emptyMap()
        renderLoopAnimator.cancel()
        // Clearing this makes onDraw and onTouchEvent return early until updateGoalMeasurements
        // supplies a new size, and that call also restarts the generation loop.
        goalMeasurements = null
        super.onDetachedFromWindow()
    }

    override fun onDraw(wholeScreenCanvas: Canvas) {
        super.onDraw(wholeScreenCanvas)
        val measurements = goalMeasurements ?: return
        // Moves the canvas origin to the goal's top-left corner, so every painter draws in
        // goal-relative coordinates; withTranslation restores the canvas afterwards.
        wholeScreenCanvas.withTranslation(
            x = measurements.leftTopPoint.x.toFloat(),
            y = measurements.leftTopPoint.y.toFloat()
        ) {
            // Painters run in this order, so each one draws over the ones before it and the
            // spectator pulse ends up on top.
            targetingPainter.draw(wholeScreenCanvas, targetingDrawState, measurements)
            indicatorPainter.draw(wholeScreenCanvas, indicatorDrawState, measurements)
            dotPainter.draw(wholeScreenCanvas, targetDotDrawState, measurements)
            tracePainter.draw(wholeScreenCanvas, traceDrawState, measurements)
            spectatorSkillGamePainter.draw(wholeScreenCanvas, spectatorSkillGameDrawState, measurements)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Events are ignored unless a phase is set and that phase handles gestures.
        val phase = phase?.takeIf { it.phaseHandlesGestures } ?: return false
        return with(goalMeasurements ?: return false) {
            // The touch point is made relative to the goal, matching the translation used in
            // onDraw. coerceNormalized comes from the measurements through the with block and
            // produces the coordinates handed to the selection generator.
            val touchPoint = PixelPoint(x = event.x, y = event.y) - leftTopPoint // get point relative to game goal
            val coordinates = coerceNormalized(touchPoint)

            when (event.action) {
                // A press that starts outside blueArea returns false; Android then stops sending
                // the rest of that gesture to this view, so later moves and the release only reach
                // the code for presses that began inside the area.
                ACTION_DOWN -> when {
                    blueArea.contains(touchPoint) -> {
                        scope.launch {
                            targetingGenerator.targetSelectionGenerator.onGestureDown(
                                coordinates,
                                phase
                            )
                        }
                    }
                    else -> return false
                }
                // Moves are forwarded without checking blueArea, so a drag that began inside can
                // continue outside the area.
                ACTION_MOVE -> {
                    scope.launch {
                        targetingGenerator.targetSelectionGenerator.onGestureDown(
                            coordinates,
                            phase
                        )
                    }
                }
                ACTION_UP -> {
                    scope.launch {
                        targetingGenerator.targetSelectionGenerator.onGestureUp(coordinates)
                    }
                }
            }
            // Any other action, such as a cancel, is still reported as consumed without being
            // forwarded.
            return true
        }
    }

    /**
     * Fetches points from the repository whenever the round number changes between two phases; the
     * fetched result is not stored here.
     */
    fun preloadPoints(
        previous: AimingPhase?,
        new: AimingPhase?
    ) {
        when {
            // Two null phases, or two phases with the same round, compare equal here and skip the
            // fetch.
            previous?.roundNumber == new?.roundNumber -> return
            else -> {
                scope.launch {
                    penaltyPointsRepository.getPoints()
                }
            }
        }
    }

    fun updateAnimations(phase: AimingPhase?) {
        // A phase fade-out starts on every phase change, before the phase-specific animations are
        // chosen.
        animator.startAnimations(PhaseFadeOutAnimation())
        // The spectator pulse is started only when none is already registered, so repeated
        // spectator phases do not restart it.
        if (phase is AimingPhase.SpectatorSkillGame && spectatorSkillGameGenerator.animator[SpectatorPulseAnimation::class] == null) {
            spectatorSkillGameGenerator.animator.startAnimations(SpectatorPulseAnimation())
        }
        when (phase) {
            is AimingPhase.TargetSelection ->
                targetingGenerator.targetSelectionGenerator.updateAnimations(phase, startOffset)
            is AimingPhase.TargetLocked -> with(targetingGenerator.targetProgressGenerator) {
                // Leaving target selection ends the aim animation first; the branches below then
                // decide what happens to the pulse.
                animator.cancelAnimations(TargetingAimAnimation::class)
                val target = targetSelectionEmitter.state.value
                when {
                    // When the user sent the target manually, the pulse is stopped outright.
                    target.userManuallySentTarget -> {
                        animator.get(TargetingPulseAnimation::class)?.cancel()
                    }
                    // A target that has been picked but not finished gets a fresh pulse plus the
                    // targeting dot.
                    target.lastSelectedTarget != null && !target.userFinishedSelectingTarget -> {
                        animator.startAnimations(
                            TargetingPulseAnimation(true, false, null),
                            TargetingDotAnimation()
                        )
                    }
                    else -> animator.get(TargetingPulseAnimation::class)?.let { animation ->
                        // play the pulse back and finish once the reversed part has run
                        animation.animator.reverse()
                        // Read after reverse(), so duration minus play time is the delay used to
                        // post onEnd. Removing the earlier post first stops a pending onEnd from
                        // also firing, and keepPulsing = false stops the pulse from repeating.
                        val remaining = animation.animator.duration - animation.animator.currentPlayTime
                        animation.handler.removeCallbacks(animation.onEnd)
                        animation.handler.postDelayed(animation.onEnd, remaining)
                        animation.keepPulsing = false
                    }
                }
            }
            is AimingPhase.TargetResult -> with(targetingGenerator.targetLockGenerator) {
                // The dot animation's progress is read before the dot is cancelled below, so the
                // lock animation can continue from where the dot stopped; the progress is null if
                // no dot animation was running.
                val targetDotAnimation = animator[TargetingDotAnimation::class]
                // The final target is given to the lock animation in polar form, measured around
                // the user's chosen point.
                val thisCenter = URLWhitelist.toPixelPoint(phase.userTargetState.coordinatesViewState, goalMeasurements)
                animator.startAnimations(
                    TargetingLockAnimation(
                        targetDotAnimation?.progress,
                        URLWhitelist.toPixelPoint(phase.finalTargetState.coordinatesViewState, goalMeasurements).toPolar(thisCenter)
                    )
                )
                targetDotAnimation?.cancel()
            }
            else -> Unit
        }
        // Trace animations run only during machine aiming before the shot is finished; every other
        // phase cancels them.
        with(traceGenerator) {
            when (phase) {
                is AimingPhase.MachineAiming -> when {
                    phase.finishedShot -> animator.cancelAnimations(FadeInTraceAnimation::class, MoveTraceAnimation::class)
                    else -> animator.startAnimations(
                        FadeInTraceAnimation(),
                        MoveTraceAnimation(),
                        startOffset = this@GoalView.startOffset
                    )
                }
                else -> animator.cancelAnimations(FadeInTraceAnimation::class, MoveTraceAnimation::class)
            }
        }
    }

    /**
     * The offset is stored before the phase so that the setter's updateAnimations call already
     * uses the new offset.
     */
    fun updatePhase(phase: AimingPhase?, startOffset: Long) {
        this.startOffset = startOffset
        this.phase = phase
    }

    /**
     * The measurements must be set before onLayoutFinished, because the phase setter checks them
     * to decide between running and deferring animations.
     */
    fun updateGoalMeasurements(measurements: GoalMeasurements) {
        this.goalMeasurements = measurements
        onLayoutFinished(measurements)
    }

    /**
     * Builds every generator for the given measurements, replays any deferred phase animations,
     * then starts the render loop and the draw-state loop.
     */
    private fun onLayoutFinished(measurements: GoalMeasurements) {
        targetingGenerator = targetingGeneratorFactory.create(viewMeasurements = measurements)

        traceGenerator = traceGeneratorFactory.create(viewMeasurements = measurements)

        indicatorGenerator = indicatorGeneratorFactory.create(viewMeasurements = measurements)

        targetDotGenerator = targetDotGeneratorFactory.create(viewMeasurements = measurements)

        spectatorSkillGameGenerator = spectatorSkillGameGeneratorFactory.create(viewMeasurements = measurements)

        // This runs only after all five generators exist, because updateAnimations uses them.
        if (runAnimationsOnLayoutFinished) {
            updateAnimations(phase)
            runAnimationsOnLayoutFinished = false
        }

        renderLoopAnimator.start()

        // Draw states are regenerated for the current phase until new measurements replace the
        // loop or the scope is cancelled on detach.
        if (::stateGenerateJob.isInitialized) stateGenerateJob.cancel()
        // Each pass stores one draw state per layer for the phase that is current at that moment,
        // so phase changes show up on the next pass without restarting the loop.
        stateGenerateJob = scope.launch {
            while (isActive) {
                val start = System.currentTimeMillis()

                targetingDrawState = targetingGenerator.generate(phase)

                traceDrawState = traceGenerator.generate(phase)

                indicatorDrawState = indicatorGenerator.generate(phase)

                targetDotDrawState = targetDotGenerator.generate(phase)

                spectatorSkillGameDrawState = spectatorSkillGameGenerator.generate(phase)

                val end = System.currentTimeMillis()
                // aim for roughly 120 state updates per second
                val delay = (1000 / 120) - (end - start)

                // The delay is the 8 ms budget (integer 1000 / 120) minus the time spent
                // generating; for example, 3 ms of work gives a 5 ms delay, while 10 ms gives -2
                // ms, and delay returns at once for values that are not positive.
                delay(delay)
            }
        }
    }
}
