/*
 * Joins the game named by the held action through the state holder.
 */
package com.melrelio.android.feature.game.screen.scouting.intro

import kotlinx.coroutines.CoroutineScope

internal class JoinGameAction(
    private val holder: ScoutingIntroStateHolder,
    private val action: ScoutingIntroAction
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The action must be a JoinGame; any other subtype makes this cast throw
        // ClassCastException.
        holder.joinGame((action as ScoutingIntroAction.JoinGame).gameId)
    }
}
