/*
 * Groups two or more teams; teams keeps team1, team2, then others in order.
 */
package com.melrelio.domain.model.game.rivals

class RivalsModel(
    val team1: TeamModel,
    val team2: TeamModel,
    vararg val others: TeamModel,
) {
    val teams = arrayOf(team1, team2, *others)
}
