/*
 * Shared start and end pairs for the linear progress helpers.
 */
package com.melrelio.android.feature.game.screen.widget.goal.util

import com.melrelio.android.shared.values.Alpha
import com.melrelio.android.shared.values.Degrees

/**
 * A Float pair for evaluateFloat, which returns the fraction unchanged at this range.
 */
internal val UNIT_RANGE = 0f to 1f
internal val VISIBLE_TO_INVISIBLE_RANGE = Alpha(1f) to Alpha(0f)
internal val INVISIBLE_TO_VISIBLE_RANGE = Alpha(0f) to Alpha(1f)
internal val FULL_ROTATION_RANGE = Degrees(0.0) to Degrees(360.0)
