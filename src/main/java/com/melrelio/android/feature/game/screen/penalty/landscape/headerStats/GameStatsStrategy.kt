/*
 * Decides whether the viewers count is shown, and whether the players count is shown for a given
 * game status.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.headerStats

import com.melrelio.domain.model.game.GameStatus

interface GameStatsStrategy {
    fun isViewersVisible(): Boolean
    fun isPlayersVisible(status: GameStatus): Boolean
}
