/*
 * Base class for producers of per-phase draw state. Each result is remembered so that, when a
 * phase yields nothing while a PhaseFadeOutAnimation is running, a faded copy of the last state
 * can be produced instead.
 */
package com.melrelio.android.screen.game.widget.goal.draw

import com.melrelio.android.screen.game.widget.goal.AimingPhase
import com.melrelio.android.screen.game.widget.goal.animations.AimingAnimator
import com.melrelio.android.screen.game.widget.goal.animations.PhaseFadeOutAnimation
import com.melrelio.android.screen.game.widget.goal.util.VISIBLE_TO_INVISIBLE_RANGE
import com.melrelio.android.screen.game.widget.goal.util.evaluateAlpha
import com.melrelio.android.screen.game.widget.goal.values.Alpha
import com.melrelio.android.screen.game.widget.goal.values.GoalMeasurements

internal abstract class DrawStateGenerator<P : AimingPhase, T>(
    protected val animator: AimingAnimator,
    protected val goalMeasurements: GoalMeasurements
) {

    /**
     * Holds the last value returned by generate, which is the source for the fade-out.
     */
    protected var drawState: T? = null

    /**
     * Returning null means the phase has no state of its own, which hands control to the fade-out
     * path in generate.
     */
    protected abstract suspend fun generateState(phase: P): T?

    protected open fun T?.generateFadeOut(alpha: Alpha): T? = null

    // Falls back to fading out the last state while the phase fade-out animation runs
    suspend fun generate(phase: P): T? {
        // If generateState returns null and no fade-out animation is running, the state becomes
        // null. Otherwise the animation progress is mapped through VISIBLE_TO_INVISIBLE_RANGE to
        // an Alpha and passed to generateFadeOut on the previous state. By default that also gives
        // null unless a subclass overrides it.
        drawState = generateState(phase) ?: animator[PhaseFadeOutAnimation::class]
            ?.let { Alpha(VISIBLE_TO_INVISIBLE_RANGE.evaluateAlpha(it.progress)) }
            ?.let { drawState.generateFadeOut(it) }
        return drawState
    }
}
