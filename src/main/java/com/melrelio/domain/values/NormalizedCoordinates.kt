package com.melrelio.domain.values

/**
 * A point on the goal, x and y each normalized to the goal's width and height.
 */
data class NormalizedCoordinates(val x: Double, val y: Double) {
    companion object {
        /** The middle of the goal. */
        val center = NormalizedCoordinates(0.5, 0.5)
    }
}
