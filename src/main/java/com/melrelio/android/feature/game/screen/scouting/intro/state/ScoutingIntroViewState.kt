/*
 * Holds the whole scouting intro screen state in one immutable value. It combines the game list
 * and a selected index with header stats, join state, request status and error.
 */
package com.melrelio.android.feature.game.screen.scouting.intro.state

import com.melrelio.android.feature.game.screen.penalty.landscape.gameButton.GameButtonViewState
import com.melrelio.android.feature.game.screen.penalty.landscape.headerStats.GameStatsState
import com.melrelio.android.feature.game.screen.penalty.landscape.headerStats.UserStatsState
import com.melrelio.android.shared.RequestStatus
import com.melrelio.domain.AppError

/**
 * The defaults describe the first frame: isLoading is true, user stats are Loading, games is null,
 * and the join controls are hidden with no request.
 */
data class ScoutingIntroViewState(
    val selectedGameIndex: Int = 0,
    val games: List<ScoutingGameWithCardViewState>? = null,

    val userStats: UserStatsState = UserStatsState.Loading,
    val gameStats: GameStatsState = GameStatsState.Hidden,
    val error: AppError? = null,
    val joinGameState: JoinGameState = JoinGameState.HIDDEN,
    val gameButtonViewState: GameButtonViewState = GameButtonViewState.Hidden,
    val joinGameRequestStatus: RequestStatus<Unit> = RequestStatus.None,
    val isLoading: Boolean = true
) {

    /**
     * Returns null while games is null and when the index is out of range, since getOrNull never
     * throws; for example, index 2 with two games.
     */
    fun selectedGame(): ScoutingGameWithCardViewState? = games?.getOrNull(selectedGameIndex)
}
