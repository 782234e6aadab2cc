/*
 * Shared two-keyframe ranges from progress 0 to 1, used as sources for evaluate lookups.
 */
package com.melrelio.android.screen.game.widget.goal.util

import com.melrelio.android.screen.game.widget.goal.values.Alpha
import com.melrelio.android.screen.game.widget.goal.values.Degrees

val UNIT_RANGE = simpleRange(0f, 1f) // Unit Range
val VISIBLE_TO_INVISIBLE_RANGE = simpleRange(Alpha(1f), Alpha(0f)) // 100% -> 0%
val INVISIBLE_TO_VISIBLE_RANGE = simpleRange(Alpha(0f), Alpha(1f)) // 0% -> 100%
/**
 * The value at the end key, 360 degrees, equals a full turn back to 0 degrees.
 */
val FULL_ROTATION_RANGE = simpleRange(Degrees(0.0), Degrees(360.0)) // full rotation
