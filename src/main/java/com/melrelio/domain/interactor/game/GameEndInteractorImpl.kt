/*
 * Decides how a game's end is presented by combining the stored game, the player's score and the
 * user's extra lives, recomputing on every emission from any of them. A missing game or score
 * disables the screen. After the end screen was shown, only an interactive summary is produced. In
 * the last round, the full presentation waits for the leaderboards status. In earlier rounds, it
 * appears only for an eliminated player without an extra life in play. A private helper maps the
 * elimination to a game round, falling back to the current round.
 */
package com.melrelio.domain.interactor.game

import com.melrelio.domain.dataSource.localDataSource.GameLocalDataSource
import com.melrelio.domain.dataSource.localDataSource.GameScoreLocalDataSource
import com.melrelio.domain.dataSource.localDataSource.GameTargetLocalDataSource
import com.melrelio.domain.dataSource.localDataSource.UserLocalDataSource
import com.melrelio.domain.interactor.IsExtraLifeEnabledInteractor
import com.melrelio.domain.model.game.GameEndModel
import com.melrelio.domain.model.game.GameModel
import com.melrelio.domain.model.game.GameRound
import com.melrelio.domain.model.game.GameStatus
import com.melrelio.domain.model.game.score.EliminationReason
import com.melrelio.domain.model.game.score.PlayerStatus
import com.melrelio.domain.model.game.score.playerStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GameEndInteractorImpl(
    private val gameScoreLocalDataSource: GameScoreLocalDataSource,
    private val userLocalDataSource: UserLocalDataSource,
    private val isExtraLifeEnabledInteractor: IsExtraLifeEnabledInteractor,
    private val gameLocalDataSource: GameLocalDataSource,
    private val gameTargetLocalDataSource: GameTargetLocalDataSource,
) : GameEndInteractor {
    override fun gameEndFlow(gameId: Long): Flow<GameEndModel> = combine(
        gameLocalDataSource.gameFlow(gameId),
        gameScoreLocalDataSource.gameScoreFlow(gameId),
        userLocalDataSource.extraLivesFlow(),
    ) { game, score, extraLives ->
        if (game == null || score == null) return@combine GameEndModel.Disabled
        // The target is looked up for the round the player was eliminated in, or for the game's
        // current round when no elimination round is set.
        val finalTarget = gameTargetLocalDataSource.finalTarget(
            game.id,
            score.eliminatedInRound ?: game.roundNumber,
        )
        when {
            // Once the end screen has been shown, only the interactive summary is returned; it
            // carries a shooting result only when the elimination round is the last one.
            score.gameEndWasShown -> {
                val eliminatedInRound = game.eliminatedInRound(score.playerStatus)
                GameEndModel.InteractiveOnly(
                    goals = score.goals,
                    points = score.points,
                    eliminatedInRound = eliminatedInRound,
                    shootingResult = if (eliminatedInRound.roundNumber.isLast()) game.shootingResult(finalTarget) else null,
                )
            }

            game.roundNumber.isLast() -> {
                // In the last round nothing is shown until the game status reaches
                // GameFinishedLeaderboards.
                if (game.status != GameStatus.GameFinishedLeaderboards) return@combine GameEndModel.Disabled

                GameEndModel.FullPresentation(
                    goals = score.goals,
                    points = score.points,
                    eliminatedInRound = game.eliminatedInRound(score.playerStatus),
                    shootingResult = game.shootingResult(finalTarget),
                    totalPlayerCount = game.totalPlayerCount,
                    currentPlayerCount = game.activePlayersCount,
                    minimalJackpot = game.minimalJackpot,
                )
            }

            else -> {
                // Not last round check
                val playerStatus = score.playerStatus

                // Lazy, so the extra-life check runs only for eliminated players, because the ||
                // below short-circuits when the player is not eliminated.
                val isExtraLife by lazy {
                    isExtraLifeEnabledInteractor.isEnabled(
                        gameStatus = game.status,
                        roundNumber = game.roundNumber,
                        playerStatus = playerStatus,
                        userLivesNumber = extraLives,
                    )
                }
                // Disabled when the player is still in, has an extra life, or was eliminated by
                // calculation in the current round before result stats are displayed; for example,
                // a CALCULATED elimination in round 2, while the game is in round 2 and its status
                // is not DisplayingResultStats, gives Disabled.
                if (playerStatus !is PlayerStatus.Eliminated ||
                    isExtraLife
                    || (
                            playerStatus.round == game.roundNumber
                                    && playerStatus.eliminationReason == EliminationReason.CALCULATED
                                    && game.status != GameStatus.DisplayingResultStats
                            )
                ) return@combine GameEndModel.Disabled

                // The shooting result stays null here because it is attached only for the last
                // round.
                GameEndModel.FullPresentation(
                    goals = score.goals,
                    points = score.points,
                    eliminatedInRound = game.eliminatedInRound(playerStatus),
                    shootingResult = null,
                    totalPlayerCount = game.totalPlayerCount,
                    currentPlayerCount = game.activePlayersCount,
                    minimalJackpot = game.minimalJackpot,
                )
            }
        }
    }

    // Helpers
    private fun GameModel.eliminatedInRound(playerStatus: PlayerStatus): GameRound =
        (playerStatus as? PlayerStatus.Eliminated)?.let { eliminated ->
            rounds.first { it.number == eliminated.round.value }
        } ?: currentRound
}
