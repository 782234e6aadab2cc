/*
 * Sizes the goal area once its container has been laid out, then reports the resulting pixel
 * geometry. On the first layout change it reads the wrapper's measured size and derives a width
 * percentage for the blue area. After a delay it clones the wrapper's constraints, sets the blue
 * area's percent height and width, and moves the four green-area guidelines. A second one-shot
 * listener on the blue area waits for the layout that follows, builds GoalMeasurements from the
 * blue and green bounds and hands them to goalView. It then launches a coroutine in the supplied
 * scope that logs the normalized screen origin to analytics.
 */
package com.melrelio.android.screen.game.penalty.aiming

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import com.google.firebase.perf.util.URLWhitelist
import com.melrelio.android.databinding.CompGoalAreaBinding
import com.melrelio.android.screen.game.widget.goal.values.GoalMeasurements
import com.melrelio.android.screen.game.widget.goal.values.PixelPoint
import com.melrelio.domain.Analytics
import com.melrelio.domain.Logger
import com.melrelio.domain.values.blueAreaWidthRatio
import com.melrelio.domain.values.greenAreaBottomPercentage
import com.melrelio.domain.values.greenAreaLeftPercentage
import com.melrelio.domain.values.greenAreaRightPercentage
import com.melrelio.domain.values.greenAreaTopPercentage
import com.melrelio.domain.values.totalAreaHeightRatio
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

class FitGoalLayoutListener(
    private val binding: CompGoalAreaBinding,
    private val scope: CoroutineScope,
    private val analytics: Analytics
) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Detaching first makes this a one-shot listener; the constraint changes below cause
        // another layout, which would otherwise run this method again.
        v.removeOnLayoutChangeListener(this)
        val realHeight: Int = binding.constraintsWrapper.measuredHeight
        val area: Int = binding.constraintsWrapper.measuredWidth

        Logger.instance.d("realHeight: $realHeight", null)
        Logger.instance.d("realWidth: $area", null)

        // Width percentage of the blue area: the real height at a 16:9 ratio, scaled by the
        // blue area's width ratio, relative to the real width.
        val outerGoalHeightPercentage: Double =
            realHeight * 1.7777777777777777 * blueAreaWidthRatio
        // Dividing by the measured width turns pixels into a fraction; e.g. a height of 900 gives
        // 1600 × blueAreaWidthRatio pixels, and a width of 2000 makes that 0.8 ×
        // blueAreaWidthRatio.
        val outerGoalWidthPercentage: Double = outerGoalHeightPercentage / area

        // The new constraints are applied after a 500ms delay.
        binding.constraintsWrapper.postDelayed({
            val newConstraints = ConstraintSet()
            // Cloning copies the wrapper's current constraints, so only the blue area's percent
            // sizes change when applyTo writes the set back.
            newConstraints.clone(binding.constraintsWrapper)

            newConstraints.run {
                constrainPercentHeight(binding.blueArea.id, totalAreaHeightRatio.toFloat())
                constrainPercentWidth(binding.blueArea.id, outerGoalWidthPercentage.toFloat())
                applyTo(binding.constraintsWrapper)
            }
            // The four guidelines take their percentages from the green-area domain values and are
            // set only after the constraint set has been applied.
            binding.topConstraint.setGuidelinePercent(greenAreaTopPercentage.toFloat())
            binding.bottomConstraint.setGuidelinePercent(greenAreaBottomPercentage.toFloat())
            binding.leftConstraint.setGuidelinePercent(greenAreaLeftPercentage.toFloat())
            binding.rightConstraint.setGuidelinePercent(greenAreaRightPercentage.toFloat())

            // The blue area's bounds reflect the new constraints only after its next layout, so
            // the measuring waits for that pass.
            binding.blueArea.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener at once keeps later relayouts of the blue area from
                    // rebuilding the measurements or logging analytics again.
                    v.removeOnLayoutChangeListener(this)
                    val outerWidth = v.width
                    val outerHeight = v.height

                    Logger.instance.d("outer: $outerWidth, $outerHeight - inner: ${URLWhitelist.toString_impl(1242.0)}, ${URLWhitelist.toString_impl(414.0)}", null)
                    Logger.instance.d("outer: top: ${v.top}, bottom: ${v.bottom}", null)
                    Logger.instance.d("inner: top: ${binding.greenArea.top}, bottom: ${binding.greenArea.bottom}", null)

                    // Left and top paddings are absolute differences between blue and green edges,
                    // while right and bottom stay signed (blue edge minus green edge);
                    // finalImageScaleRatio is 1242.0 over the green area's pixel width, so a
                    // 621-pixel green area gives 2.0.
                    val goalMeasurements = GoalMeasurements(
                        goalAreaOffset = PixelPoint(v.left.toDouble(), v.top.toDouble()),
                        widthPixels = v.width.toDouble(),
                        heightPixels = v.height.toDouble(),
                        goalAreaPaddingLeftPixels = abs(v.left - binding.greenArea.left).toDouble(),
                        goalAreaPaddingTopPixels = abs(v.top - binding.greenArea.top).toDouble(),
                        goalAreaPaddingRightPixels = (v.right - binding.greenArea.right).toDouble(),
                        goalAreaPaddingBottomPixels = (v.bottom - binding.greenArea.bottom).toDouble(),
                        finalImageScaleRatio = 1242.0 / binding.greenArea.width
                    )
                    binding.goalView.run {
                        onLayoutFinished(goalMeasurements)
                    }

                    // The coroutine runs in the caller's scope, so its lifetime follows that
                    // scope; it maps the pixel origin (0,0) through coerceNormalized and sends the
                    // result's x and y to analytics.
                    scope.launch {
                        val cornerPoints = goalMeasurements.coerceNormalized(PixelPoint(0.0, 0.0))
                        Logger.instance.d("Screen corner coordinates $cornerPoints", null)
                        analytics.logGameZeroCoordinates(cornerPoints.x, cornerPoints.y)
                    }
                }
            })
        }, 500L)
    }
}
