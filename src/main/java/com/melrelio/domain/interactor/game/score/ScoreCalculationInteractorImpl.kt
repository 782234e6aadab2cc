/*
 * Decides how a player's score changes after a game update, applying eliminations and awarding
 * goals and points. calculateScore first builds an EliminationInfo bundle, which exists only when
 * the game and both targets carry every value it needs, then returns the current score untouched
 * for players who are not active. Depending on game status it eliminates for inactivity or an
 * off-goal shot, or, once the shot result is known, asks calculateEliminatedInRound whether the
 * player falls this round. That method measures the distance between the final and machine targets
 * in blue-area units and, when it lies close to the elimination radius, fetches the backend's
 * answer and prefers it if the two disagree.
 */
package com.melrelio.domain.interactor.game.score

import com.melrelio.domain.value
import com.melrelio.domain.dataSource.apiDataSource.GameScoreApiDataSource
import com.melrelio.domain.model.FinalTargetModel
import com.melrelio.domain.model.UserTargetModel
import com.melrelio.domain.model.game.GameModel
import com.melrelio.domain.model.game.GameRound
import com.melrelio.domain.model.game.GameStatus
import com.melrelio.domain.model.game.score.EliminationReason
import com.melrelio.domain.model.game.score.GameScoreModel
import com.melrelio.domain.model.game.score.PlayerStatus
import com.melrelio.domain.model.game.score.playerStatus
import com.melrelio.domain.values.DesignValue
import com.melrelio.domain.values.blueAreaHeight
import com.melrelio.domain.values.blueAreaWidth
import com.melrelio.domain.values.NormalizedCoordinates
import com.melrelio.tools.RemoteConfig
import com.melrelio.tools.logger.Logger
import com.melrelio.tools.reporter.CrashReporter
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

class ScoreCalculationInteractorImpl(
        private val remoteConfig: RemoteConfig,
        private val gameScoreApiDataSource: GameScoreApiDataSource
) : ScoreCalculationInteractor {

    override suspend fun calculateScore(
            game: GameModel,
            userTarget: UserTargetModel?,
            finalTarget: FinalTargetModel?,
            currentScore: GameScoreModel
    ): GameScoreModel {
        // Null when the game lacks a radius, machine result or machine target, or when either
        // target is missing; the scoring block further down is then skipped.
        val eliminationInfo = calculateEliminationInfo(game, userTarget, finalTarget, currentScore)

        // Players who are no longer active keep their score as it is, even when elimination info
        // exists.
        if (currentScore.playerStatus !is PlayerStatus.Active) {
            return currentScore
        }

        // Inactivity elimination
        if (
                (game.status == GameStatus.MachineAiming || game.status == GameStatus.GameFinishedUsername)
                &&
                userTarget == null
        ) {
            // While the machine aims or during the username phase, a missing user target removes
            // the player in the current round; goals and points stay unchanged.
            return currentScore.copy(
                    eliminatedInRound = game.roundNumber,
                    eliminationReason = EliminationReason.INACTIVITY
            )
        }

        // Out-Of-Goal elimination
        if (
                (game.status == GameStatus.MachineAiming || game.status == GameStatus.GameFinishedUsername)
                &&
                finalTarget?.outOfGoal == true
                &&
                game.roundNumber.isNotLast()
        ) {
            // Before the last round, an off-goal final target eliminates right away; in the last
            // round this case is left to the scoring block below.
            return currentScore.copy(
                    eliminatedInRound = game.roundNumber,
                    eliminationReason = EliminationReason.OUT_OF_GOAL
            )
        }

        // Elimination calculation and goals
        if (
                eliminationInfo != null &&
                game.status in arrayOf(GameStatus.GameFinishedShot,
                        GameStatus.DisplayingResultScored)
        ) {

            // May call the backend when the distance sits near the radius, which is why this
            // function suspends.
            val eliminatedInRound = calculateEliminatedInRound(game.id, eliminationInfo)

            return when (game.roundNumber.isNotLast()) {
                true -> {
                    // Before the last round, an off-goal final target changes nothing at this
                    // stage; its elimination is applied only in the aiming statuses above.
                    if (eliminationInfo.finalTarget.outOfGoal) {
                        currentScore
                    } else {
                        when (eliminatedInRound) {
                            null -> {
                                // Surviving a missed machine shot earns 9 points, e.g. 20 becomes
                                // 29, and clears any elimination fields.
                                if (!eliminationInfo.machineScored) {
                                    currentScore.copy(
                                            points = currentScore.points + 8 + 1,
                                            eliminatedInRound = null,
                                            eliminationReason = null
                                    )
                                } else if (eliminationInfo.machineScored) {
                                    Logger.debug("User has scored GOAL!")
                                    // Surviving while the machine scores counts a goal and 12
                                    // points: 2 goals and 20 points become 3 and 32.
                                    currentScore.copy(
                                            goals = currentScore.goals + 1,
                                            points = currentScore.points + 8 + 4,
                                            eliminatedInRound = null,
                                            eliminationReason = null
                                    )
                                } else {
                                    throw NoWhenBranchMatchedException()
                                }
                            }
                            else -> {
                                // Eliminated players still get 4 points, and the round from
                                // calculateEliminatedInRound is recorded with reason CALCULATED.
                                currentScore.copy(
                                        points = currentScore.points + 4,
                                        eliminatedInRound = eliminatedInRound,
                                        eliminationReason = EliminationReason.CALCULATED
                                )
                            }
                        }
                    }
                }
                false -> {
                    // In the last round, the outcome depends on whether the final target is inside
                    // the goal, whether the machine scored and whether the player was eliminated;
                    // combinations not listed leave the score unchanged.
                    when {
                        eliminationInfo.finalTarget.insideOfGoal && eliminatedInRound == null && eliminationInfo.machineScored -> {
                            // User has scored a GOAL!
                            Logger.debug("User has scored GOAL!")
                            currentScore.copy(
                                    goals = currentScore.goals + 1,
                                    points = currentScore.points + 8 + 4,
                                    eliminatedInRound = null,
                                    eliminationReason = null
                            )
                        }
                        eliminationInfo.finalTarget.insideOfGoal && eliminatedInRound != null && !eliminationInfo.machineScored -> {
                            // A final target inside the goal that is eliminated after a machine
                            // miss still earns 5 points.
                            currentScore.copy(
                                    points = currentScore.points + 4 + 1,
                                    eliminatedInRound = eliminatedInRound,
                                    eliminationReason = EliminationReason.CALCULATED
                            )
                        }
                        eliminationInfo.finalTarget.outOfGoal && eliminationInfo.machineScored -> {
                            // An off-goal final target while the machine scored adds a goal and 4
                            // points but marks the reason OUT_OF_GOAL, keeping whatever round
                            // calculateEliminatedInRound returned, which may be null.
                            currentScore.copy(
                                    goals = currentScore.goals + 1,
                                    points = currentScore.points + 4,
                                    eliminatedInRound = eliminatedInRound,
                                    eliminationReason = EliminationReason.OUT_OF_GOAL
                            )
                        }
                        else -> {
                            // For example, an inside-goal target that survives while the machine
                            // misses lands here and changes nothing.
                            currentScore
                        }
                    }
                }
            }
        }

        // Reached for any status not handled above, or when elimination info is null.
        return currentScore
    }

    /**
     * Inputs for the elimination decision, gathered only when none of them is null;
     * eliminationRadius is already scaled to the blue-area width.
     */
    data class EliminationInfo(
            val round: GameRound.RoundNumber,
            val activePlayersCount: Int,
            val eliminationRadius: DesignValue,
            val extraLifeUsed: Boolean,
            val machineScored: Boolean,
            val machineTargetCoordinates: NormalizedCoordinates,
            val userTarget: UserTargetModel,
            val finalTarget: FinalTargetModel
    )

    /**
     * Returns the current round when the player is eliminated and null when they survive.
     */
    private suspend fun calculateEliminatedInRound(
            gameId: Long,
            eliminationInfo: EliminationInfo
    ): GameRound.RoundNumber? {
        /**
         * Absolute gap on each axis between the player's final target and the machine target, in
         * normalized units.
         */
        val distanceX = abs(eliminationInfo.finalTarget.coordinates.x -
                eliminationInfo.machineTargetCoordinates.x)

        val distanceY = abs(eliminationInfo.finalTarget.coordinates.y -
                eliminationInfo.machineTargetCoordinates.y)

        /**
         * Euclidean distance in blue-area units; for instance, with width 300 and height 200, gaps
         * of 0.1 and 0.05 give sqrt(30² + 10²) ≈ 31.6.
         */
        val distance = sqrt(
                (blueAreaWidth * distanceX).pow(2) + (blueAreaHeight * distanceY).pow(2)
        )

        /**
         * A distance exactly equal to the radius survives in both scoring cases; with radius 31.6
         * and distance 31.6 the player is not eliminated.
         */
        val eliminatedInRound: GameRound.RoundNumber? = when {
            // if the user used extra life, he will not be eliminated
            eliminationInfo.extraLifeUsed -> null
            // if the machine has scored and the user landed within the elimination radius,
            // he will not be eliminated
            eliminationInfo.machineScored && distance <= eliminationInfo.eliminationRadius.value -> null
            // if the machine has missed the goal and the user landed at the same / bigger distance,
            // he will not be eliminated
            eliminationInfo.machineScored.not() && distance >= eliminationInfo.eliminationRadius.value -> null
            else -> eliminationInfo.round
        }

        /**
         * Measures how close the shot was to the boundary; beyond the remote-config epsilon the
         * local result is returned without a network call.
         */
        val diff = abs(distance - eliminationInfo.eliminationRadius.value)
        if (diff > remoteConfig.eliminationVerifyEpsilon.value) {
            return eliminatedInRound
        }

        // if diff is within our epsilon, we will verify the score from the backend
        // this allow us to fetch and log if our game logic is correct
        Logger.debug("Verifying score with backend")
        /**
         * Fetches the backend's score for this game; a null result leaves the local answer in
         * place.
         */
        val verificationResponse = gameScoreApiDataSource.score(gameId).value()
        /**
         * Only a non-null backend answer that differs from the local one is logged and returned; a
         * matching answer falls through to the local result.
         */
        if (verificationResponse !== null && verificationResponse.eliminatedInRound != eliminatedInRound) {
            // log diff
            Logger.debug("Logging elimination difference!")
            // The gap to the radius is logged, so mismatches near the boundary can be measured.
            Logger.info(diff.toString(), "elimination_diff")
            // Attaches this calculation's inputs to the non-fatal report that follows; a null
            // round is recorded as 0.
            CrashReporter.setCustomKeys(
                    "round" to eliminationInfo.round.value,
                    "distance" to distance,
                    "personalTargetCoordinates" to eliminationInfo.finalTarget.coordinates,
                    "machineTargetCoordinates" to eliminationInfo.machineTargetCoordinates,
                    "machineShotRadius" to eliminationInfo.eliminationRadius.value,
                    "machineScored" to eliminationInfo.machineScored,
                    "eliminatedInRound (local)" to (eliminatedInRound?.value ?: 0),
                    "eliminatedInRound (backend)" to (verificationResponse.eliminatedInRound?.value ?: 0),
                    "activePlayersCount" to eliminationInfo.activePlayersCount
            )
            CrashReporter.instance.reportNonFatal(
                    Exception("Calculated elimination is different than from backend")
            )
            // On disagreement the backend's round wins, so the scoring in calculateScore uses the
            // backend's elimination.
            return verificationResponse.eliminatedInRound
        }

        return eliminatedInRound
    }

    /**
     * Builds EliminationInfo only when the radius, machine result, machine target and both targets
     * are present; any null short-circuits the chain to null.
     */
    private fun calculateEliminationInfo(
        game: GameModel,
        userTarget: UserTargetModel?,
        finalTarget: FinalTargetModel?,
        currentScore: GameScoreModel
    ): EliminationInfo? {
        // The normalized radius is scaled by the blue-area width so it compares directly with the
        // computed distance; e.g. 0.1 at width 300 gives 30.
        return game.eliminationRadius
            ?.value
            ?.times(blueAreaWidth)
            ?.let { DesignValue(it) }
            ?.let { eliminationRadius ->
                game.machineScored?.let { machineScored ->
                    game.machineTargetCoordinates?.let { machineTargetCoordinates ->
                        userTarget?.let { userTarget ->
                            finalTarget?.let { finalTarget ->
                                EliminationInfo(
                                    game.roundNumber,
                                    game.activePlayersCount,
                                    eliminationRadius,
                                    currentScore.usedExtraLifeInRound == game.roundNumber,
                                    machineScored,
                                    machineTargetCoordinates,
                                    userTarget,
                                    finalTarget
                                )
                            }
                        }
                    }
                }
            }
    }
}
