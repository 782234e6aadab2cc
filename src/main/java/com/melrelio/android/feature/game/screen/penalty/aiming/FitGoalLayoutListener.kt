/*
 * Fits the goal area to the screen and measures it. A one-shot layout listener on the root reads
 * the wrapper's measured size. After 500 ms it resizes the blue area by percentage and moves the
 * four guidelines that bound the green area. A second one-shot listener on the blue area then
 * builds GoalMeasurements from the blue and green bounds. These go first to the goal view and then
 * to the callback. Finally a coroutine logs the origin's normalized coordinates to analytics.
 */
package com.melrelio.android.feature.game.screen.penalty.aiming

import android.view.View

import androidx.constraintlayout.widget.ConstraintSet

import com.melrelio.android.feature.game.databinding.CompGoalAreaBinding
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements
import com.melrelio.android.shared.values.PixelPoint
import com.melrelio.android.shared.values.PixelValue
import com.melrelio.domain.analytics.Analytics
import com.melrelio.domain.values.DesignValue
import com.melrelio.domain.values.blueAreaWidthRatio
import com.melrelio.domain.values.greenAreaBottomPercentage
import com.melrelio.domain.values.greenAreaLeftPercentage
import com.melrelio.domain.values.greenAreaRightPercentage
import com.melrelio.domain.values.greenAreaTopPercentage
import com.melrelio.domain.values.totalAreaHeightRatio
import com.melrelio.tools.logger.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlin.math.abs

/**
 * scope runs only the analytics logging, and onLayoutFinished is called after the goal view has
 * already received the measurements.
 */
class FitGoalLayoutListener(
    private val binding: CompGoalAreaBinding,
    private val onLayoutFinished: (GoalMeasurements) -> Unit,
    private val scope: CoroutineScope,
    private val analytics: Analytics
) : View.OnLayoutChangeListener {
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
        // Removing the listener first means the constraint changes below, which cause new layouts,
        // do not run this fitting again.
        view.removeOnLayoutChangeListener(this)
        // These are the wrapper's measured sizes from this first layout, and they are captured for
        // the delayed block.
        val realHeight = binding.constraintsWrapper.measuredHeight
        val realWidth = binding.constraintsWrapper.measuredWidth
        Logger.instance.d("realHeight: $realHeight", null)
        Logger.instance.d("realWidth: $realWidth", null)

        // Blue area width relative to the wrapper, based on a 16:9 frame
        val widthRatio = realHeight * (16.0 / 9.0) * blueAreaWidthRatio / realWidth
        binding.constraintsWrapper.postDelayed({
            val set = ConstraintSet()
            set.clone(binding.constraintsWrapper)
            // Cloning first keeps every existing constraint in the wrapper, so applying the set
            // changes only the blue area's percent height and width.
            set.constrainPercentHeight(binding.blueArea.id, totalAreaHeightRatio.toFloat())
            set.constrainPercentWidth(binding.blueArea.id, widthRatio.toFloat())
            set.applyTo(binding.constraintsWrapper)

            binding.topConstraint.setGuidelinePercent(greenAreaTopPercentage.toFloat())
            binding.bottomConstraint.setGuidelinePercent(greenAreaBottomPercentage.toFloat())
            binding.leftConstraint.setGuidelinePercent(greenAreaLeftPercentage.toFloat())
            binding.rightConstraint.setGuidelinePercent(greenAreaRightPercentage.toFloat())

            // This is registered after the constraint and guideline changes, so it fires on the
            // layout they cause and reads the final bounds.
            binding.blueArea.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                    view.removeOnLayoutChangeListener(this)
                    Logger.instance.d("outer: ${view.width}, ${view.height} - inner: ${DesignValue(1242.0)}, ${DesignValue(414.0)}", null)
                    Logger.instance.d("outer: top: ${view.top}, bottom: ${view.bottom}", null)
                    Logger.instance.d("inner: top: ${binding.greenArea.top}, bottom: ${binding.greenArea.bottom}", null)
                    // Bounds are in parent coordinates. Left and top insets are absolute
                    // distances, while right and bottom are signed blue-minus-green differences.
                    val measurements = GoalMeasurements(
                        leftTopPoint = PixelPoint(PixelValue(view.left.toDouble()), PixelValue(view.top.toDouble())),
                        width = view.width.toDouble(),
                        height = view.height.toDouble(),
                        leftInset = abs(view.left - binding.greenArea.left).toDouble(),
                        topInset = abs(view.top - binding.greenArea.top).toDouble(),
                        rightInset = (view.right - binding.greenArea.right).toDouble(),
                        bottomInset = (view.bottom - binding.greenArea.bottom).toDouble(),
                        ratio = 1242.0 / binding.greenArea.width
                    )
                    binding.goalView.onLayoutFinished(measurements)
                    this@FitGoalLayoutListener.onLayoutFinished(measurements)
                    // The block runs in the given scope, so if that scope is already cancelled
                    // nothing is logged.
                    scope.launch {
                        // The pixel origin goes through the measurements' coerceNormalized, and
                        // the resulting x and y are sent to analytics.
                        val cornerTopLeftCoordinates =
                            measurements.coerceNormalized(PixelPoint.zero)
                        Logger.instance.d("Screen corner coordinates $cornerTopLeftCoordinates", null)
                        analytics.logGameZeroCoordinates(cornerTopLeftCoordinates.x, cornerTopLeftCoordinates.y)
                    }
                }
            })
        }, 500)
    }
}

/**
 * Fits the goal area to the screen after its next layout and hands the measurements to the goal
 * view and then to [onLayoutFinished].
 */
fun CompGoalAreaBinding.fitGoal(scope: CoroutineScope, analytics: Analytics, onLayoutFinished: (GoalMeasurements) -> Unit) =
    root.addOnLayoutChangeListener(FitGoalLayoutListener(this, onLayoutFinished, scope, analytics))
