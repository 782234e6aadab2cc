/*
 * Rebuilds the header statistics in the penalty state from a game and a count. It asks the current
 * state's gameStatsStrategy whether players and viewers are visible, then replaces gameStatsState
 * with a GameStatsState.Content.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.android.feature.game.screen.penalty.landscape.headerStats.GameStatsState
import com.melrelio.domain.model.game.GameModel

class StatsStateUpdater(
    private val stateHolder: PenaltyStateHolder,
) {

    suspend operator fun invoke(address: GameModel?, messagesCount: Int?) {
        // A null game gives zero active players and passes a null status to isPlayersVisible.
        val activePlayersCount = address?.activePlayersCount ?: 0
        val isPlayersVisible = stateHolder._state.value.strategies.gameStatsStrategy.isPlayersVisible(address?.status)
        val isViewersVisible = stateHolder._state.value.strategies.gameStatsStrategy.isViewersVisible()

        val flow = stateHolder._state
        // messagesCount is stored as viewersCount as it is, null included.
        flow.value = flow.value.copy(
            gameStatsState = GameStatsState.Content(
                activePlayersCount = activePlayersCount,
                viewersCount = messagesCount,
                isViewersVisible = isViewersVisible,
                isPlayersVisible = isPlayersVisible
            )
        )
    }
}
