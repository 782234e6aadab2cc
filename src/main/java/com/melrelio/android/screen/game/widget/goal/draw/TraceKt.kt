/*
 * Defines the mapping from animation progress to the position of a trace gradient's trailing stop,
 * spanning 0 to 1.33.
 */
@file:JvmName("TraceKt")

package com.melrelio.android.screen.game.widget.goal.draw

import com.melrelio.android.screen.game.widget.goal.util.simpleRange
import com.melrelio.android.screen.game.widget.goal.values.AnimationProgress

val END_COLOR_POSITION_RANGE: Map<AnimationProgress, Float> = simpleRange(0f, 1.33f)
