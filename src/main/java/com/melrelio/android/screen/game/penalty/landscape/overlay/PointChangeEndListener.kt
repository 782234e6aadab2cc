/*
 * Animator listener that asks PointsOverlay to show the points gained at the aim position when the
 * animation ends; the other callbacks do nothing.
 */
package com.melrelio.android.screen.game.penalty.landscape.overlay

import android.animation.Animator
import com.melrelio.domain.values.NormalizedCoordinates

class PointChangeEndListener(
    val overlay: PointsOverlay,
    val aimPosition: NormalizedCoordinates,
    val newPoints: Int,
    val oldPoints: Int?,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
       // No op
    }

    override fun onAnimationEnd(animator: Animator) {
        // Shows the difference: newPoints 150 and oldPoints 100 display +50. oldPoints must be
        // non-null here because !! throws on null, and Android also calls onAnimationEnd after a
        // cancel.
        overlay.showObtainedPoints(aimPosition, newPoints - oldPoints!!)
    }

    override fun onAnimationCancel(animator: Animator) {
        // No op
    }

    override fun onAnimationRepeat(animator: Animator) {
        // No op
    }
}
