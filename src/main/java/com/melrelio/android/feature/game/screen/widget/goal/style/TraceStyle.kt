/*
 * Holds a trace's start and default end positions, its width at each end, and its color.
 */
package com.melrelio.android.feature.game.screen.widget.goal.style

import com.melrelio.domain.values.NormalizedCoordinates

class TraceStyle(
    val traceStartPosition: NormalizedCoordinates,
    val traceEndDefaultPosition: NormalizedCoordinates,
    val traceStartWidth: Double,
    val traceEndWidth: Double,
    val traceColor: Int,
)
