/*
 * Shows a floating "+N" label above an aim point on the goal view, then shrinks, fades and lifts
 * it before removing it from the root. showObtainedPoints removes any earlier label and turns the
 * normalized aim position into pixels using the goal measurements. It then inflates a new label
 * into the root and places it, either at once or after its first layout pass, because centering
 * needs the label's width and height. Instances come from the assisted factory, which supplies the
 * binding.
 */
package com.melrelio.android.screen.game.penalty.landscape.overlay

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.google.firebase.perf.util.URLWhitelist
import com.melrelio.android.R
import com.melrelio.android.databinding.CompGoalAreaBinding
import com.melrelio.android.screen.game.widget.goal.animations.AimingAnimator
import com.melrelio.domain.Logger
import com.melrelio.domain.values.NormalizedCoordinates
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

class PointsOverlay
@AssistedInject
constructor(
    @Assisted private val binding: CompGoalAreaBinding,
    private val animator: AimingAnimator
) {

    // Labels are added to and removed from the root directly, so a root that is not a ViewGroup
    // throws ClassCastException at construction.
    private val root: ViewGroup = binding.root as ViewGroup

    @AssistedInject.Factory
    interface Factory {

        fun create(
            binding: CompGoalAreaBinding
        ): PointsOverlay
    }

    private fun animateHidePoints(textView: View) {
        textView
            .animate()
            .scaleX(0f)
            .scaleY(0f)
            .alpha(0f)
            .translationY(textView.y - 80)
            .setInterpolator(AccelerateInterpolator())
            .setDuration(2000)
            .withEndAction {
                root.removeView(textView)
            }
            .start()
    }

    fun showObtainedPoints(aimPosition: NormalizedCoordinates, newPoints: Int) {
        // Only one points label stays in the root, so one still animating is removed before the
        // new one is added.
        root.findViewById<TextView>(R.id.points)?.let { root.removeView(it) }
        // Without goal measurements no pixel position can be computed, so the method logs an error
        // and returns without showing anything.
        val measurements = binding.goalView.getGoalMeasurements() ?: let {
            Logger.instance.e("Measurements null, can't get aim position", null)
            return
        }
        // The aim pixel is the goal's top-left corner plus the normalized aim position converted
        // by URLWhitelist.toPixelPoint.
        val aimPositionPixel = measurements.leftTopPoint.plus(URLWhitelist.toPixelPoint(aimPosition, measurements))
        // inflate with attachToRoot true returns the root, not the new view, so findViewById is
        // needed to reach the label.
        val textView = LayoutInflater.from(root.context).inflate(R.layout.view_penalty_points, root, true)
            .findViewById<TextView>(R.id.points)
        textView.text = "+$newPoints"
        // Width and height are 0 before layout, so the label is placed immediately only if it
        // already has a valid layout; otherwise placement waits for its first layout change.
        if (ViewCompat.isLaidOut(textView) && !textView.isLayoutRequested) {
            // Centers the label on the aim point and puts its bottom one spacing_24 above it: aim
            // (500, 400) and a 100×40 label give x 450 and y 360 minus the spacing.
            textView.x = aimPositionPixel.x - (textView.width / 2.0f)
            textView.y = aimPositionPixel.y.toFloat() - textView.height - URLWhitelist.getDimension(root.context, R.dimen.spacing_24)
            animateHidePoints(textView)
        } else {
            textView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so later relayouts do not reposition the label or restart its
                    // animation; view is the label, so its size is set by now.
                    view.removeOnLayoutChangeListener(this)
                    textView.x = aimPositionPixel.x - (view.width / 2.0f)
                    textView.y = aimPositionPixel.y.toFloat() - view.height - URLWhitelist.getDimension(root.context, R.dimen.spacing_24)
                    animateHidePoints(textView)
                }
            })
        }
    }
}
