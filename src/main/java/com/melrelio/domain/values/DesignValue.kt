package com.melrelio.domain.values

// ============================================================
// VALUE OBJECTS - Type-safe wrappers around Double
// ============================================================

/**
 * A position value in the 1920x1080 design coordinate space.
 */
@JvmInline
value class DesignValue(val value: Double) : Comparable<DesignValue> {
    /**
     * Uses Double.compareTo, which puts NaN above everything and -0.0 below 0.0.
     */
    override fun compareTo(other: DesignValue): Int =
        value.compareTo(other.value)
}
