/*
 * Both viewers and players visibility follow the single remote config flag
 * showGameViewersAndPlayers.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.headerStats

import com.melrelio.domain.model.game.GameStatus
import com.melrelio.tools.RemoteConfig
import javax.inject.Inject

class LiveGameGameStatsStrategy @Inject constructor(
    private val remoteConfig: RemoteConfig,
) : GameStatsStrategy {

    override fun isViewersVisible(): Boolean {
        return remoteConfig.showGameViewersAndPlayers
    }

    /**
     * The game status is ignored; players show exactly when viewers do.
     */
    override fun isPlayersVisible(status: GameStatus): Boolean {
        return remoteConfig.showGameViewersAndPlayers
    }
}
