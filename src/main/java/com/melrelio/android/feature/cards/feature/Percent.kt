package com.melrelio.android.feature.cards.feature

/**
 * How far value has got from min to max, in whole percent 0..100; a range of 0 counts as done.
 */
@JvmInline
value class Percent(val value: Int) {
    constructor(value: Int, max: Int, min: Int = 0) : this(
        if (max <= min) 100 else ((value - min) * 100 / (max - min)).coerceIn(0, 100)
    )
}
