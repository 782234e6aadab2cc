/*
 * Keeps goals and points with their text forms, built at construction.
 */
package com.melrelio.android.screen.game.penalty

data class ScoreViewState(
    val goals: Int = 0,
    val points: Int = 0
) {
    val pointsText = points.toString()

    val goalsText: String = goals.toString()
}
