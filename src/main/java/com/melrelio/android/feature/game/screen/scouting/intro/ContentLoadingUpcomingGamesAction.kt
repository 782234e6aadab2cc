/*
 * Passes a list of scouting games to the state holder's upcoming-games filter and returns its
 * result.
 */
package com.melrelio.android.feature.game.screen.scouting.intro

class ContentLoadingUpcomingGamesAction(
    private val holder: ScoutingIntroStateHolder
) {
    suspend operator fun invoke(
        input: List<com.melrelio.domain.model.game.ScoutingGameModel>
    ) = holder.filterUpcomingGames(input)
}
