package com.melrelio.android.extensions

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Duration

/**
 * Thousands and up as K with at most the given decimals, e.g. 12345 with 2 gives "12.35K";
 * smaller numbers as they are.
 */
fun Number.toKiloString(decimals: Int): String {
    val value = toLong()
    if (value in -999..999) return value.toString()
    return BigDecimal(value).divide(BigDecimal(1000)).setScale(decimals, RoundingMode.HALF_UP)
        .stripTrailingZeros().toPlainString() + "K"
}

/**
 * The short form of amounts on buttons and badges: thousands as K with one decimal.
 */
fun Number.toShortString(): String = toKiloString(1)

/**
 * The text with its last character drawn at the given proportion of the text size.
 */
fun CharSequence.makeLastLetterSmallerSpannable(proportion: Float): Spannable = SpannableString(this).apply {
    if (isNotEmpty()) setSpan(RelativeSizeSpan(proportion), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * The seconds within the minute, 0..59.
 */
val Duration.secondsComponent: Int
    get() = (seconds % 60).toInt()

fun Duration.toHhmmssString(): String = String.format("%02d:%02d:%02d", toHours(), toMinutes() % 60, secondsComponent)

fun Duration.toMMssString(): String = String.format("%02d:%02d", toMinutes(), secondsComponent)
