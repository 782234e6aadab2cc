package com.melrelio.domain.values

/**
 * A point on the goal, x and y each normalized to the goal's width and height.
 */
data class NormalizedCoordinates(val x: Double, val y: Double)
