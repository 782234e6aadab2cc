/*
 * Holds the inclusive round range, 1 through 8, in which extra lives can be used.
 */
package com.melrelio.domain.interactor

import kotlin.ranges.IntRange

val EXTRA_LIVE_ROUND_RANGE = IntRange(1, 8)
