/*
 * Score of goals and points, both defaulting to zero, exposed as display strings and compared by
 * both fields.
 */
package com.melrelio.android.feature.game.screen.penalty.state

class ScoreViewState(
    val goals: Int = 0,
    val points: Int = 0
) {
    /**
     * Plain decimal text that is recomputed on every access. For example, points 120 gives "120".
     */
    val pointsText: String get() = points.toString()
    val goalsText: String get() = goals.toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScoreViewState) return false

        if (goals != other.goals) return false
        if (points != other.points) return false

        return true
    }

    override fun hashCode(): Int {
        var result = goals
        result = 31 * result + points
        return result
    }

    override fun toString(): String {
        return "ScoreViewState(" +
                "goals=$goals, " +
                "points=$points)"
    }
}
