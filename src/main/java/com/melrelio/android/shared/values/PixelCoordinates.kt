/*
 * Lets any position type expose itself as a cartesian PixelPoint for arithmetic.
 */
package com.melrelio.android.shared.values

interface PixelCoordinates {
    val cartesian: PixelPoint
}
