/*
 * Shows a floating "+N" label at the spot in the goal where the shot landed whenever the score's
 * points rise. Each rise launches a coroutine in the lifecycle scope that waits 100 ms. It then
 * takes the aim position from the targeting-lock animation once that animation ends, or falls back
 * to the view state's final target. The normalized aim is converted to pixels using the goal
 * view's measurements. A fresh label is inflated into the goal area, centred just above that
 * point, and then shrinks, fades and removes itself. A newer rise cancels a job that is still
 * waiting, and the label also replaces any overlay already on screen.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.overlay

import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope

import com.melrelio.android.extensions.awaitEnd
import com.melrelio.android.extensions.getDimension
import com.melrelio.android.feature.game.databinding.CompGoalAreaBinding
import com.melrelio.android.feature.game.screen.penalty.viewState.PenaltyViewState
import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator
import com.melrelio.android.feature.game.screen.widget.goal.animations.targeting.TargetingLockAnimation
import com.melrelio.android.feature.game.screen.widget.goal.util.toPixelPoint
import com.melrelio.android.game.R
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import com.melrelio.domain.values.NormalizedCoordinates
import com.melrelio.tools.logger.Logger

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PointsOverlayViewComponent @AssistedInject constructor(
    @Assisted componentOwner: ComponentOwner,
    @Assisted override val binding: CompGoalAreaBinding,
    private val animator: AimingAnimator
) : UiComponent<PenaltyViewState>(componentOwner) {

    /**
     * Assisted-injection factory: callers pass the owner and binding, while the AimingAnimator is
     * injected.
     */
    interface Factory {
        @Suppress("UnsafeCallOnNullableType")
        fun create(componentOwner: ComponentOwner, binding: CompGoalAreaBinding): PointsOverlayViewComponent
    }

    private val root: ConstraintLayout = binding.constraintsWrapper

    /**
     * Holds the pending coroutine so that a later score change can cancel it while it is still
     * delayed or awaiting the aim animation.
     */
    private var animationJob: Job? = null
    /**
     * Vertical gap in pixels left between the label's bottom edge and the aim point.
     */
    private val pointsYOffset =
        context.getDimension(com.melrelio.android.R.dimen.spacing_24).toFloat()

    override fun onRender(viewState: PenaltyViewState, previousViewState: PenaltyViewState?) {
        val previousPoints = previousViewState?.score?.points ?: 0
        // With a missing previous state counted as 0, going from 3 to 5 points yields "+2", and no
        // increase means no label.
        val diffInPoints = viewState.score.points - previousPoints
        if (viewState.score.points > previousPoints) {
            Logger.instance.d("Showing points animation $diffInPoints ${viewState.currentGame.status}", null)
            animationJob?.cancel()
            animationJob = lifecycleScope.launch {
                delay(100)
                val aimPosition: NormalizedCoordinates? =
                    animator.get(TargetingLockAnimation::class.java)?.let {
                        it.animator?.awaitEnd()
                        it.aimPosition
                    } ?: viewState.finalTarget?.coordinatesViewState
                if (aimPosition != null) {
                    // Removes an overlay left by an earlier rise, found by its id, so that labels
                    // do not stack.
                    root.findViewById<TextView>(R.id.points_overlay)?.let {
                        root.removeView(it)
                    }
                    val measurements = binding.goalView.goalMeasurements
                    if (measurements != null) {
                        // Screen position is the goal's top-left corner plus the normalized aim
                        // scaled by the goal measurements.
                        val pixels = measurements.leftTopPoint +
                            aimPosition.toPixelPoint(measurements)
                        // The view is inflated with the root as parent but not attached, so it
                        // gets the root's layout params, and is then added explicitly.
                        val overlay = LayoutInflater.from(root.context).inflate(R.layout.view_penalty_points, root, false).let { view ->
                            root.addView(view)
                            view as TextView
                        }
                        overlay.text = "+$diffInPoints"
                        // Width and height are known only after layout, and a just-added view
                        // usually is not laid out yet, so positioning normally waits for
                        // doOnLayout.
                        if (ViewCompat.isLaidOut(overlay) && !overlay.isLayoutRequested) {
                            // For example, an aim point at (500, 300) with a 60×40 label and a 24
                            // px offset places the label at x = 470 and y = 236.
                            overlay.x = pixels.x.value.toFloat() - overlay.width / 2f
                            overlay.y = pixels.y.value.toFloat() - overlay.height - pointsYOffset
                            animateHidePoints(overlay)
                        } else {
                            overlay.doOnLayout { view ->
                                view.x = pixels.x.value.toFloat() - view.width / 2f
                                view.y = pixels.y.value.toFloat() - view.height - pointsYOffset
                                animateHidePoints(overlay)
                            }
                        }
                    } else {
                        Logger.instance.e("Measurements null, can't get aim position", null)
                    }
                } else {
                    Logger.instance.e("Aim position not available", null)
                }
            }
        }
    }

    private fun animateHidePoints(view: View) {
        view.animate()
            .alpha(0f)
            .scaleX(0f).scaleY(0f)
            .translationY(view.y - 80F).apply {
                interpolator = AccelerateInterpolator()
                duration = 2000
                // Removing the view at the end keeps finished labels from piling up in the goal
                // area.
                withEndAction { root.removeView(view) }
            }.start()
    }
}
