/*
 * Groups success and failure int values with a shared dot radius.
 */
package com.melrelio.android.screen.game.widget.goal

class DotStyle(
    val dotSuccess: Int,
    val dotFailure: Int,
    val dotRadius: Double
)
