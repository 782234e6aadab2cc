/*
 * Turns a game's status and the user's player status into an abilities display level, published as
 * a flow. Both local sources are read by game id and null-filtered, then combined, so a change in
 * either one re-runs the mapping. Only active players see abilities, and the level depends on the
 * game phase. Repeated equal levels are dropped, and the upstream work runs on the Default
 * dispatcher.
 */
package com.melrelio.domain.interactor.game.abilities

import com.melrelio.domain.dataSource.localDataSource.GameLocalDataSource
import com.melrelio.domain.dataSource.localDataSource.GameScoreLocalDataSource
import com.melrelio.domain.model.game.GameModel
import com.melrelio.domain.model.game.GameStatus
import com.melrelio.domain.model.game.abilities.GameAbilitiesAvailability
import com.melrelio.domain.model.game.score.GameScoreModel
import com.melrelio.domain.model.game.score.PlayerStatus
import com.melrelio.domain.model.game.score.playerStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn

class GameAbilitiesAvailabilityInteractorImpl(
    private val gameLocalDataSource: GameLocalDataSource,
    private val gameScoreLocalDataSource: GameScoreLocalDataSource
) : GameAbilitiesAvailabilityInteractor {

    /**
     * The final distinctUntilChanged collapses different inputs that give the same level. For
     * example, a move from GameFinishedShot to GameFailed yields INVISIBLE twice, and collectors
     * get it only once.
     */
    override fun abilitiesAvailability(gameId: Long): Flow<GameAbilitiesAvailability> {
        // Emits only once both sources have emitted; a missing game or score holds it back, and game
        // updates that keep the same status are dropped.
        return combine<GameModel, GameScoreModel, GameAbilitiesAvailability>(
            gameLocalDataSource.gameFlow(gameId).filterNotNull().distinctUntilChangedBy { it.status },
            gameScoreLocalDataSource.gameScoreFlow(gameId).filterNotNull()
        ) { gameModel, userScore ->
            if (userScore.playerStatus is PlayerStatus.Active) {
                // Only active game play allowed
                when (gameModel.status) {
                    // Once a game has finished or failed, abilities are hidden even for an active
                    // player.
                    GameStatus.GameFinishedShot,
                    GameStatus.GameFinishedUsername,
                    GameStatus.GameFinishedLeaderboards,
                    GameStatus.GameFinishedPromotedMessage,
                    GameStatus.GameFailed -> GameAbilitiesAvailability.INVISIBLE
                    // While players are still joining, the full abilities view is shown.
                    GameStatus.WaitingForPlayersToJoin -> GameAbilitiesAvailability.FULL
                    // Target choosing gets the compact view, and any status not listed here falls
                    // to USER_SELECTED.
                    GameStatus.PlayersChoosingTarget -> GameAbilitiesAvailability.COMPACT
                    else -> GameAbilitiesAvailability.USER_SELECTED
                }
            } else {
                // Any non-active player status hides abilities, whatever the game status is.
                GameAbilitiesAvailability.INVISIBLE
            }
        }
            .distinctUntilChanged()
            .flowOn(Dispatchers.Default)
    }
}
