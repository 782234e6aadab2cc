/*
 * Shared view of a point or polar offset as a Cartesian PixelPoint.
 */
package com.melrelio.android.screen.game.widget.goal.values

sealed interface PixelCoordinates {
    val cartesian: PixelPoint
}
