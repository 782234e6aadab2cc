/*
 * Tests GoalView inside a running game feature activity. goalView() pauses the choreographer,
 * calls the game feature retriever, signs in and starts the activity. It then inflates the goal
 * area into a fixed 320 x 120 px container and hands the view fixed goal measurements instead of
 * measured ones. Tests set the view's phase and send touches. They read the result three ways: the
 * target emitter's state, the draw states that each painter reduces from the view's state, and
 * pixels of a bitmap the view draws. Every accessor of the activity or its component needs
 * goalView() to have run first.
 */
package com.melrelio.android.feature.game.screen.widget.goal

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.melrelio.android.AppTest
import com.melrelio.android.HomeDirections
import com.melrelio.android.extensions.getColorInt
import com.melrelio.android.feature.game.di.DaggerGameFeatureComponent
import com.melrelio.android.feature.game.feature.gameFeatureComponent
import com.melrelio.android.feature.game.screen.GameFeatureActivity
import com.melrelio.android.feature.game.screen.penalty.state.FinalTargetViewState
import com.melrelio.android.feature.game.screen.widget.goal.draw.state.TraceDrawState
import com.melrelio.android.feature.game.screen.widget.goal.draw.state.targeting.TargetingAimingDrawState
import com.melrelio.android.feature.game.screen.widget.goal.draw.state.targeting.TargetingPulsingDrawState
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements
import com.melrelio.android.features.common.FeaturesModule
import com.melrelio.android.game.R
import com.melrelio.android.shared.values.Alpha
import com.melrelio.android.shared.values.PixelPoint
import com.melrelio.android.shared.values.PixelValue
import com.melrelio.domain.model.game.GameRound.RoundNumber
import com.melrelio.domain.model.game.config.SkillGameConfig
import com.melrelio.domain.model.game.score.PlayerStatus
import com.melrelio.domain.values.NormalizedCoordinates
import com.melrelio.domain.values.blueAreaWidth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * The goal view in the open game feature of a signed-in user, over a goal of 300 x 100 px whose top
 * left is at (10, 10) of the view and whose green area is 20 px in from the sides, 10 px from top
 * and bottom.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GoalViewTest : AppTest() {

    /**
     * Null until goalView() runs; closeFeature skips teardown while it is still null.
     */
    private var feature: ActivityController<GameFeatureActivity>? = null
    /**
     * These getters read the controller on each access, and the !! throws if goalView() has not
     * run yet.
     */
    private val host get() = feature!!.get()
    private val goalComponent get() = host.gameFeatureComponent as DaggerGameFeatureComponent
    private val emitter get() = goalComponent.targetSelectionEmitterProvider.get()
    /**
     * The same measurements are used for the view's layout and for the aim radius resolver, so
     * pixel and normalized values in the tests agree.
     */
    private val measurements = GoalMeasurements(PixelPoint(PixelValue(10.0), PixelValue(10.0)), 300.0, 100.0, 20.0, 10.0, 20.0, 10.0, 1.0)
    /**
     * One game info is shared by every phase the tests set.
     */
    private val info = AimingPhase.GameInfo(1, PlayerStatus.Active(null), RoundNumber.ONE, SkillGameConfig(0.75, 1.5, 1.0, false))

    private fun goalView(): GoalView {
        // the view animates every frame: frames come with the looper's clock, not on every idle pass
        ShadowChoreographer.setPaused(true)
        // Calls the function that the provider returns, before the activity is built.
        FeaturesModule.provideGameFeatureRetriever(component)()
        signIn()
        // The intent's extras come from the generated navigation directions, so they carry the
        // argument keys the activity reads.
        val directions = HomeDirections.actionGlobalGameFeatureActivity(eventId = 2, isHighlighted = false)
        feature = Robolectric.buildActivity(GameFeatureActivity::class.java, Intent(app, GameFeatureActivity::class.java).putExtras(directions.arguments)).setup()
        // 320 x 120 is the goal's 300 x 100 plus its 10 px offset on each side (10 + 300 + 10, 10
        // + 100 + 10).
        val area = ConstraintLayout(host).also { host.addContentView(it, ViewGroup.LayoutParams(320, 120)) }
        val view = LayoutInflater.from(host).inflate(R.layout.comp_goal_area, area, true).findViewById<GoalView>(R.id.goal_view)
        // Waits for the real layout, so that touch coordinates in view pixels match the
        // measurements given next.
        waitUntil { view.width == 320 }
        return view.also { it.onLayoutFinished(measurements) }
    }

    @After
    fun closeFeature() {
        feature?.pause()?.stop()?.destroy()
    }

    /**
     * The event uses down and event time 0 and meta state 0; the assertion needs the view to
     * consume the event.
     */
    private fun touch(view: GoalView, action: Int, x: Float, y: Float) =
        assertTrue(view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0)))

    /**
     * A new ARGB_8888 bitmap starts with all pixels 0, so a pixel the view leaves undrawn reads
     * back as 0.
     */
    private fun bitmap(view: GoalView) = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    /** The draw state of that kind in the view's state, as its painter takes it. */
    private inline fun <reified S> GoalView.drawn(): S? = painters.map { it.reduceState(state) }.filterIsInstance<S>().firstOrNull()

    /**
     * Goal points are relative to the goal's top left, so view pixel (160, 60) is goal point (150,
     * 50).
     */
    private fun goalPoint(x: Double, y: Double) = PixelPoint(PixelValue(x), PixelValue(y))

    @Test
    fun `a touch aims at the goal point under it, kept in the green area, and the sent target's dot is drawn there`() {
        val view = goalView()
        // phaseHandlesGestures = true is what lets the view take the touches below.
        view.phase = AimingPhase.TargetSelection(info, phaseHandlesGestures = true, timeout = false)

        // below the green area: the aim stays on its bottom edge
        touch(view, MotionEvent.ACTION_DOWN, 160f, 108f)
        // Trace: the view's y of 108 is the goal's 98, below the green area's bottom edge at 100 -
        // 10 = 90, so y is clamped to 90, or 0.9. The view's x of 160 is the goal's 150, which is
        // 150 / 300 = 0.5.
        waitUntil { emitter.state.value.lastSelectedTarget == NormalizedCoordinates(0.5, 0.9) }
        waitUntil { view.drawn<TargetingAimingDrawState>()?.center == goalPoint(150.0, 90.0) }

        // The view's (160, 60) is the goal's (150, 50), inside the green area, so it is sent
        // unclamped as (0.5, 0.5); lifting the touch turns the aim into the pulsing lock.
        touch(view, MotionEvent.ACTION_MOVE, 160f, 60f)
        touch(view, MotionEvent.ACTION_UP, 160f, 60f)
        assertEquals(NormalizedCoordinates(0.5, 0.5), emitter.state.value.lastSelectedTarget)
        waitUntil { view.drawn<TargetingPulsingDrawState>()?.aim?.coordinates == goalPoint(150.0, 50.0) }
        bitmap(view).let {
            // The aim's centre in view pixels is drawn. The view's (300, 20) is the goal's (290,
            // 10), right of the green area's edge at 300 - 20 = 280, and stays empty.
            assertNotEquals(0, it.getPixel(160, 60))
            assertEquals(0, it.getPixel(300, 20))
        }

        // the target sent as the game does, and the shot's result on it: the lock ends on its dot
        val sent = emitter.getValuesForSendingTarget(isAuto = true)!!
        // The result uses the sent target's own coordinates, inside the goal and not eliminated,
        // so the dot lands where the aim was.
        view.phase = AimingPhase.TargetResult(info, sent, FinalTargetViewState(sent.coordinatesViewState, outOfGoal = false, eliminated = false))
        waitUntil { view.drawn<TargetingPulsingDrawState>()?.dot?.visibility == Alpha(1f) }
        assertEquals(goalPoint(150.0, 50.0), view.drawn<TargetingPulsingDrawState>()!!.dot!!.center)
        // Once the dot is fully opaque, the pixel at the aim's centre has exactly the app's
        // yellow.
        assertEquals(host.getColorInt(com.melrelio.android.R.color.yellow), bitmap(view).getPixel(160, 60))
    }

    @Test
    fun `the aim radius percent follows the round's points matrix, with fixed radii for its two top values`() = runBlocking {
        // The view is only built so that the feature's component exists; the resolver gets the
        // same measurements directly.
        goalView()
        val resolver = goalComponent.aimRadiusPercentResolverProvider.get()
        // Scales the resolver's value by blueAreaWidth, so the asserted numbers compare in that
        // unit; the 1e-9 delta only absorbs floating-point error.
        suspend fun percent(round: RoundNumber, x: Double, y: Double) =
            resolver.calculateAimRadiusPercent(measurements, round, NormalizedCoordinates(x, y)).value * blueAreaWidth

        // the green area's corners hold the round's top points (15 in round one), its middle the lowest (10 in round ten)
        assertEquals(53.0, percent(RoundNumber.ONE, 20 / 300.0, 0.1), 1e-9)
        assertEquals(53.0, percent(RoundNumber.ONE, 280 / 300.0, 0.9), 1e-9)
        assertEquals(43.0, percent(RoundNumber.TEN, 0.5, 0.5), 1e-9)
        // 23 and 24 points, the top of rounds nine and ten
        assertEquals(74.0, percent(RoundNumber.NINE, 20 / 300.0, 0.1), 1e-9)
        assertEquals(76.0, percent(RoundNumber.TEN, 280 / 300.0, 0.1), 1e-9)
    }

    @Test
    fun `a generator whose state ends with its phase fades it out, then drops it`() {
        val view = goalView()
        // The machine's aim at (0.3, 0.4) is goal point (90, 40) under these measurements.
        view.phase = AimingPhase.MachineAiming(info, null, null, NormalizedCoordinates(0.3, 0.4), finishedShot = false)
        waitUntil { view.drawn<TraceDrawState>()?.visibility == Alpha(1f) }

        view.phase = AimingPhase.PenaltyResult(info, null, null, isSuccess = null, prevPhase = null)
        // The wait must catch a frame mid-fade, with alpha strictly between 0 and 1, before the
        // trace's state is gone from every painter.
        waitUntil { view.drawn<TraceDrawState>()?.visibility?.alpha?.let { it > 0f && it < 1f } == true }
        waitUntil { view.drawn<TraceDrawState>() == null }
    }
}
