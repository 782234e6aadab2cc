package com.melrelio.android.shared.values

/**
 * An angle in radians, as PolarCoordinates takes it.
 */
@JvmInline
value class Radians(val value: Double)
