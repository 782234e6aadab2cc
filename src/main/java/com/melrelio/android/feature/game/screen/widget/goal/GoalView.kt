/*
 * A View that draws a goal area and its aiming overlays, with generators producing the data and
 * painters drawing it. onLayoutFinished builds one generator per factory and starts a background
 * loop that has them write into the shared State about every 8 ms; a TimeAnimator invalidates the
 * view each frame so onDraw passes that State to every painter, shifted to the goal's top-left
 * corner. Phase changes notify the generators and restart animations, or defer the restart until
 * layout when no measurements exist yet. Touches become normalized goal coordinates for
 * gesture-capable generators. onAttachedToWindow must run before layout or a measured phase
 * change, because both launch on its scope.
 */
package com.melrelio.android.feature.game.screen.widget.goal

import android.animation.TimeAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.withTranslation
import com.google.common.collect.ImmutableSet
import com.melrelio.android.extensions.ImmediateMainScope
import com.melrelio.android.feature.game.di.DaggerGameFeatureComponent
import com.melrelio.android.feature.game.di.modules.GoalModule_ProvideIndicatorStyleFactory
import com.melrelio.android.feature.game.di.modules.GoalModule_ProvideTraceStyleFactory
import com.melrelio.android.feature.game.feature.gameFeatureComponent
import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator
import com.melrelio.android.feature.game.screen.widget.goal.animations.PhaseFadeOutAnimation
import com.melrelio.android.feature.game.screen.widget.goal.draw.AimPainter
import com.melrelio.android.feature.game.screen.widget.goal.draw.CirclePulsePainter
import com.melrelio.android.feature.game.screen.widget.goal.draw.DotPainter
import com.melrelio.android.feature.game.screen.widget.goal.draw.IndicatorPainter
import com.melrelio.android.feature.game.screen.widget.goal.draw.TracePainter
import com.melrelio.android.feature.game.screen.widget.goal.draw.base.TopLevelPainter
import com.melrelio.android.feature.game.screen.widget.goal.draw.state.DotDrawState
import com.melrelio.android.feature.game.screen.widget.goal.draw.state.IndicatorDrawState
import com.melrelio.android.feature.game.screen.widget.goal.draw.state.TraceDrawState
import com.melrelio.android.feature.game.screen.widget.goal.draw.state.targeting.CirclePulseDrawState
import com.melrelio.android.feature.game.screen.widget.goal.draw.state.targeting.TargetingDrawState
import com.melrelio.android.feature.game.screen.widget.goal.draw.targeting.TargetingFullPulsingPainter
import com.melrelio.android.feature.game.screen.widget.goal.draw.targeting.TargetingPainter
import com.melrelio.android.feature.game.screen.widget.goal.generator.base.GeneratorWithGestures
import com.melrelio.android.feature.game.screen.widget.goal.generator.base.TopLevelGenerator
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements
import com.melrelio.android.shared.values.PixelPoint
import com.melrelio.android.shared.values.PixelValue
import com.melrelio.domain.values.NormalizedCoordinates
import com.melrelio.tools.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GoalView constructor(context: Context, attrs: AttributeSet?) : View(context, attrs, 0, 0) {

    /**
     * Drawing order follows insertion order, because ImmutableSet.copyOf keeps the order of the
     * LinkedHashSet from setOf: targeting, dot, indicator, trace, then inside pulse, with later
     * painters drawn on top.
     */
    lateinit var painters: Set<@JvmSuppressWildcards TopLevelPainter<*>>
    lateinit var generatorFactories: Set<TopLevelGenerator.Factory>
    /**
     * Replaced by a new array on each onLayoutFinished and empty before it, so phase and touch
     * handlers that run before the first layout iterate nothing.
     */
    private var generators: Array<TopLevelGenerator<AimingPhase, *>> = emptyArray()
    private var generatorsWithGesture: Array<GeneratorWithGestures> = emptyArray()

    /**
     * Handle to the generation loop, cancelled before each relaunch so that only one loop runs per
     * layout.
     */
    private var stateGenerateJob: Job? = null
    private lateinit var scope: CoroutineScope

    var phase: AimingPhase? = null
        set(newPhase) {
            val oldPhase = field
            if (newPhase != oldPhase) {
                // True only when both phases are non-null and share a runtime class. For example,
                // two instances of one subclass with different data count as the same type, and
                // updateAnimations then returns early. A change to or from null always counts as a
                // new type.
                val isPhaseSameType = newPhase != null && oldPhase != null && newPhase::class == oldPhase::class
                Logger.v("Phase changed($isPhaseSameType): $newPhase <- $oldPhase")

                // Without measurements there are no generators yet, so the animation start is only
                // flagged and replayed by onLayoutFinished.
                if (goalMeasurements != null) {
                    // Generators hear about the change on Dispatchers.Default, and only for a
                    // non-null phase. updateAnimations below runs synchronously on the caller's
                    // thread.
                    if (newPhase != null) scope.launch(Dispatchers.Default) {
                        generators.forEach {
                            it.onPhaseChanged(oldPhase, newPhase, isPhaseSameType)
                        }
                    }


                    updateAnimations(newPhase, isPhaseSameType)
                    runAnimationsOnLayoutFinished = false
                } else {
                    runAnimationsOnLayoutFinished = true
                }
            }
            // Written after the coroutine above is launched, and that coroutine uses the captured
            // oldPhase and newPhase. The generation loop reads this field on each pass.
            field = newPhase
        }

    private var runAnimationsOnLayoutFinished = false

    /**
     * Handed to every generator's updateAnimations as the start offset of its animations.
     */
    var startOffsetMillis = 0L

    /**
     * Null until the first onLayoutFinished and reset on detach. While it is null, onDraw draws
     * nothing and onTouchEvent declines every event.
     */
    var goalMeasurements: GoalMeasurements? = null
        private set

    /**
     * Shared between threads: generators write it from the Dispatchers.Default loop, and painters
     * read it in onDraw on the main thread.
     */
    val state = State()

    /**
     * Acts as a render loop: each tick invalidates the view so that fresh State is drawn. It is
     * null in the layout editor, so nothing animates there. It is started in onLayoutFinished and
     * cancelled on detach.
     */
    private val renderLoopAnimator: TimeAnimator? =
        if (!isInEditMode) TimeAnimator().apply { setTimeListener { _, _, _ -> invalidate() } }
        else null

    lateinit var animator: AimingAnimator

    init {

        if (!isInEditMode) {
            // The cast gives access to members of the generated component, such as
            // targetingInsideGoalPulsingPainter(). It throws if the context supplies a different
            // component implementation.
            val featureComponent = context.gameFeatureComponent as DaggerGameFeatureComponent

            featureComponent.run {
                this@GoalView.animator = aimingAnimatorProvider.get()
                painters = ImmutableSet.copyOf(
                    setOf(
                        TargetingPainter(
                            fullPulsingPainter = TargetingFullPulsingPainter(
                                targetingInsideGoalPulsingPainter = targetingInsideGoalPulsingPainter(),
                                outsideTargetPulsePainter = CirclePulsePainter(
                                    pulseStyle = targetingStyle().outsidePulse
                                ),
                                circleStyle = targetingStyle().circleStyle
                            ),
                            insideGoalPulsingPainter = targetingInsideGoalPulsingPainter(),
                            dotPainter = DotPainter(),
                            aimPainter = AimPainter(targetingStyle().aimingStyle)
                        ),

                        DotPainter(),

                        IndicatorPainter(
                            indicatorStyle = GoalModule_ProvideIndicatorStyleFactory.provideIndicatorStyle(
                                applicationComponentContract.context
                            )
                        ),

                        TracePainter(
                            traceStyle = GoalModule_ProvideTraceStyleFactory.provideTraceStyle(
                                applicationComponentContract.context
                            ),
                            dotPainter = DotPainter()
                        ),

                        CirclePulsePainter(
                            pulseStyle = targetingStyle().insidePulse
                        )
                    )
                )

                // Holds five factories, and each yields one generator per layout through
                // create(measurements).
                generatorFactories =
                    ImmutableSet.copyOf(
                        setOf(
                            targetingGeneratorFactoryProvider.get(),
                            traceGeneratorFactoryProvider.get(),
                            indicatorGeneratorFactoryProvider.get(),
                            targetDotGeneratorFactoryProvider.get(),
                            spectatorSkillGameGeneratorFactoryProvider.get()
                        )
                    )
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new scope is made on every attach, because detach cancels the old one and a cancelled
        // scope cannot launch again.
        scope = ImmediateMainScope()
    }

    override fun onDetachedFromWindow() {
        // Cancelling the scope stops the generation loop along with any pending phase or gesture
        // coroutines.
        scope.cancel()

        // do not allow ongoing animations to survive detachment from window!
        animator.animations.values.forEach { it.cancel() }
        animator.animations = emptyMap()
        renderLoopAnimator?.cancel()
        // Clearing this makes the next phase change defer its animations until a new
        // onLayoutFinished.
        goalMeasurements = null
        super.onDetachedFromWindow()
    }


    override fun onDraw(wholeScreenCanvas: Canvas) {
        super.onDraw(wholeScreenCanvas)

        val goalMeasurements = goalMeasurements ?: return
        val (offsetX, offsetY) = goalMeasurements.leftTopPoint.run { x to y }

        wholeScreenCanvas.withTranslation(
            offsetX.value.toFloat(),
            offsetY.value.toFloat()
        ) {
            // Each painter draws in goal-local coordinates because of the translation, and all of
            // them read the same State snapshot.
            painters.forEach { painter ->
                painter.run {
                    draw(this@withTranslation, state, goalMeasurements)
                }
            }
        }
    }

    fun onLayoutFinished(newGoalMeasurements: GoalMeasurements) {
        Logger.d("Size changed $newGoalMeasurements")
        // The old loop is stopped before the generators are replaced, so it stops writing State
        // once its next delay sees the cancellation.
        stateGenerateJob?.cancel()
        generators = generatorFactories.map { it.create(newGoalMeasurements) }.toTypedArray()
        // Only generators that implement GeneratorWithGestures receive touch callbacks.
        generatorsWithGesture = generators.filterIsInstance<GeneratorWithGestures>().toTypedArray()
        goalMeasurements = newGoalMeasurements
        renderLoopAnimator?.start()

        // A deferred start is replayed with isSamePhase = false, so updateAnimations never returns
        // early here.
        if (runAnimationsOnLayoutFinished) {
            updateAnimations(phase, isSamePhase = false)
            runAnimationsOnLayoutFinished = false
        }

        stateGenerateJob = scope.launch(Dispatchers.Default) {
            while (true) {
                val startTime = System.currentTimeMillis()

                generators.forEach {
                    it.generate(
                        phase = phase,
                        state = state
                    )
                }

                // Aims at one pass per 8 ms. If generation took 3 ms, the delay is 5 ms. If it
                // took 10 ms, delay(-2) returns at once. This delay is also the point where
                // cancellation ends the otherwise endless loop.
                delay(8 - (System.currentTimeMillis() - startTime))
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets the event fall through to other views. A false answer on
        // ACTION_DOWN also means Android sends no later events of that gesture here.
        val currentPhase = phase ?: return false

        if (!currentPhase.phaseHandlesGestures) {
            return false
        }

        val currentGoalMeasurements = goalMeasurements ?: return false
        val eventPoint = PixelPoint(
            x = PixelValue(event.x.toDouble()),
            y = PixelValue(event.y.toDouble())
        )

        // Event coordinates are view-relative, so the goal's top-left corner is subtracted. For
        // example, x = 300 with a left edge at 100 gives 200.
        val (relativeX, relativeY) = eventPoint.run {
            PixelPoint(
                x = PixelValue(x.value - currentGoalMeasurements.leftTopPoint.cartesian.x.value),
                y = PixelValue(y.value - currentGoalMeasurements.leftTopPoint.cartesian.y.value)
            )
        }

        val normalizedEventPoint: NormalizedCoordinates =
            currentGoalMeasurements.coerceNormalized(
                PixelPoint(relativeX, relativeY)
            )

        return when (event.action) {
            // On gesture started
            MotionEvent.ACTION_DOWN -> {
                // A press outside blueArea is declined, and the false result on ACTION_DOWN drops
                // the rest of the gesture.
                if (!currentGoalMeasurements.blueArea.contains(PixelPoint(relativeX, relativeY))) {
                    return false
                }
                // Gesture callbacks launch on the scope's own dispatcher, unlike generation and
                // phase notification, which run on Dispatchers.Default.
                scope.launch {
                    generatorsWithGesture.forEach {
                        it.onGestureDown(normalizedEventPoint, currentPhase)
                    }
                }

                true
            }
            // On gesture moved
            MotionEvent.ACTION_MOVE -> {
                scope.launch {
                    generatorsWithGesture.forEach {
                        it.onGestureDown(normalizedEventPoint, currentPhase)
                    }
                }
                true
            }
            // On gesture finished
            MotionEvent.ACTION_UP -> {
                scope.launch {
                    generatorsWithGesture.forEach {
                        it.onGestureUp(normalizedEventPoint, currentPhase)
                    }
                }
                true
            }
            else -> true
        }
    }

    /**
     * A change to a new phase type starts a PhaseFadeOutAnimation and then lets each generator
     * schedule its own animations using startOffsetMillis. A null phase still fades out but gives
     * the generators nothing to schedule.
     */
    fun updateAnimations(phase: AimingPhase?, isSamePhase: Boolean) {
        if (isSamePhase) {
            return
        }

        animator.startAnimations(
            PhaseFadeOutAnimation()
        )

        Logger.v("Animations start offset: $startOffsetMillis")

        if (phase != null) generators.forEach {
            it.updateAnimations(phase, startOffsetMillis)
        }
    }

    /**
     * Holds one nullable slot per kind of draw state. Each slot stays null until the matching
     * generator has written it.
     */
    class State(
        internal var targetingDrawState: TargetingDrawState? = null,
        internal var traceDrawState: TraceDrawState? = null,
        internal var targetDotDrawState: DotDrawState? = null,
        internal var indicatorDrawState: IndicatorDrawState? = null,
        internal var spectatorSkillGameDrawState: CirclePulseDrawState? = null
    )
}
