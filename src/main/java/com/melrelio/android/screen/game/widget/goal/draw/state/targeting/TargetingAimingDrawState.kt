/*
 * Describes the aiming variant of TargetingDrawState: a circle at center with the given radius,
 * turned by rotation, plus its visibility.
 */
package com.melrelio.android.screen.game.widget.goal.draw.state.targeting

import com.melrelio.android.screen.game.widget.goal.values.Alpha
import com.melrelio.android.screen.game.widget.goal.values.Degrees
import com.melrelio.android.screen.game.widget.goal.values.PixelPoint
import com.melrelio.android.screen.game.widget.goal.values.PixelValue

/**
 * Visibility overrides the abstract property of the sealed parent.
 */
internal data class TargetingAimingDrawState(
    val center: PixelPoint,
    val radius: PixelValue,
    val rotation: Degrees,
    override val visibility: Alpha
) : TargetingDrawState()
