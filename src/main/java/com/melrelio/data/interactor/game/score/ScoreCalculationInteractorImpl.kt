/*
 * Updates a player's GameScoreModel from the current game state. A missing score yields null and a
 * non-active player keeps their score. A player who did not shoot, or who shot out of the goal
 * before the last round, is eliminated while the machine is aiming or the game is finished by
 * username. On shot results, goals and points are added. calculateScore packs the needed fields
 * into an EliminationInfo and, only when every one is present, calls calculateEliminatedInRound,
 * which compares the distance between the player's final target and the machine's target with the
 * elimination radius; near-radius cases are rechecked with the backend through
 * SyncScoreInteractor.
 */
package com.melrelio.data.interactor.game.score

import com.melrelio.data.shared.BugFenderLogger
import com.melrelio.domain.CrashReporter
import com.melrelio.domain.Logger
import com.melrelio.domain.interactor.game.score.ScoreCalculationInteractor
import com.melrelio.domain.interactor.game.score.SyncScoreInteractor
import com.melrelio.domain.model.FinalTargetModel
import com.melrelio.domain.model.GameModel
import com.melrelio.domain.model.GameRound.RoundNumber
import com.melrelio.domain.model.GameScoreModel
import com.melrelio.domain.model.GameStatus
import com.melrelio.domain.model.PlayerStatus
import com.melrelio.domain.model.UserTargetModel
import com.melrelio.domain.shared.RemoteConfig
import com.melrelio.domain.values.NormalizedCoordinates
import com.melrelio.domain.values.blueAreaHeight
import com.melrelio.domain.values.blueAreaWidth
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

class ScoreCalculationInteractorImpl(
    private val remoteConfig: RemoteConfig,
    private val syncScoreInteractor: SyncScoreInteractor,
    private val bugFenderLogger: BugFenderLogger,
) : ScoreCalculationInteractor {

    override suspend fun calculateScore(
        currentGame: GameModel,
        personalTarget: UserTargetModel?,
        finalTarget: FinalTargetModel?,
        userScore: GameScoreModel?,
    ): GameScoreModel? {
        // Returns null when any of the radius, machineScored, machine target, personal target or
        // final target is missing, which later skips all point awarding on shot results.
        fun getEliminationInfo() : EliminationInfo? {
            val eliminationRadius = currentGame.eliminationRadius?.value
                ?: return null

            // The radius is stored as a fraction and scaled by blueAreaWidth so it shares units
            // with the distance computed in calculateEliminatedInRound.
            val machineShotRadius =
                eliminationRadius * blueAreaWidth

            // extraLifeUsed holds only when the recorded extra-life round equals the current round
            // number, so an extra life from an earlier round gives no protection.
            return EliminationInfo(
                round = currentGame.roundNumber,
                activePlayersCount = currentGame.activePlayersCount,
                eliminationRadius = machineShotRadius,
                extraLifeUsed = userScore?.usedExtraLifeInRound == currentGame.roundNumber,
                machineScored = currentGame.machineScored
                    ?: return null,
                machineTargetCoordinates = currentGame.machineTargetCoordinates
                    ?: return null,
                userTarget = personalTarget
                    ?: return null,
                finalTarget = finalTarget
                    ?: return null,
            )
        }
        // Built before the null check on userScore; if userScore is null the result is simply
        // unused.
        val eliminationInfo = getEliminationInfo()

        if (userScore == null) {
            return null
        }

        // Any non-active player is returned as is, so nothing here adds points or changes
        // elimination for them.
        if (userScore.getPlayerStatus() !is PlayerStatus.Active) {
            return userScore
        }

        when {
            // If the game ends and user hasn't shot, he is eliminated
            (currentGame.status == GameStatus.MachineAiming ||
            currentGame.status == GameStatus.GameFinishedUsername)
                    && personalTarget == null -> return userScore.copy(
                eliminatedInRound = currentGame.roundNumber,
            )

            // If the game ends and user has shot out the goal, he is eliminated
            (currentGame.status == GameStatus.MachineAiming
                    || currentGame.status == GameStatus.GameFinishedUsername)
                    && finalTarget?.outOfGoal == true
                    && currentGame.roundNumber.isNotLastRound -> return userScore.copy(
                eliminatedInRound = currentGame.roundNumber,
            )
        }

        // Points are awarded only in GameFinishedShot or DisplayingResultScored and only when all
        // elimination inputs exist.
        if (eliminationInfo != null
            && currentGame.status
                in arrayOf(GameStatus.GameFinishedShot, GameStatus.DisplayingResultScored)
        ) {
            val eliminatedInRound = calculateEliminatedInRound(
                gameId = currentGame.id,
                eliminationInfo = eliminationInfo,
            )

            // Before the last round a survivor gains 8 points plus 4 if the machine scored or 1 if
            // it missed, while an eliminated player still gains 4 and gets the round recorded.
            if (currentGame.roundNumber.isNotLastRound) {
                return when {
                    // The computed elimination is discarded here, so the score, including
                    // eliminatedInRound, stays unchanged.
                    eliminationInfo.finalTarget.outOfGoal -> userScore /* Don't add any points for target out of goal in non-last round */
                    eliminatedInRound == null && eliminationInfo.machineScored -> {
                        Logger.instance.d("User has scored GOAL!", null)

                        // For example 10 points and 2 goals become 22 points and 3 goals.
                        userScore.copy(
                            goals = userScore.goals + 1,
                            points = userScore.points + 8 /* User survived*/ + 4, /* goal */
                            eliminatedInRound = eliminatedInRound,
                        )
                    }

                    eliminatedInRound == null && !eliminationInfo.machineScored -> userScore.copy(
                        points = userScore.points + 8 + 1, eliminatedInRound = eliminatedInRound)

                    else -> userScore.copy(
                        points = userScore.points + 4, eliminatedInRound = eliminatedInRound)
                }

            } else {
                // In the last round a survivor inside the goal with the machine scoring gains 12
                // points and a goal.
                return when {
                    eliminationInfo.finalTarget.insideOfGoal
                            && eliminatedInRound == null && eliminationInfo.machineScored -> {
                        Logger.instance.d("User has scored GOAL!", null)

                        userScore.copy(
                            goals = userScore.goals + 1,
                            points = userScore.points + 8 /* User survived*/ + 4, /* goal */
                            eliminatedInRound = eliminatedInRound,
                        )
                    }
                    // An eliminated player whose target was inside the goal still gains 5 points
                    // when the machine missed.
                    eliminationInfo.finalTarget.insideOfGoal
                            && eliminatedInRound != null && eliminationInfo.machineScored.not() ->
                        userScore.copy(
                            points = userScore.points + 4 /* User survived*/ + 1, /* saved goal */
                            eliminatedInRound = eliminatedInRound)

                    // A target out of the goal with the machine scoring counts a goal and 4 points
                    // whatever the elimination result; every other last-round case leaves the
                    // score unchanged.
                    eliminationInfo.finalTarget.outOfGoal && eliminationInfo.machineScored -> {
                        userScore.copy(
                            goals = userScore.goals + 1,
                            points = userScore.points + 0 /* User doesn't get points for surviving in the last round */
                                    + 4, /* machine scored a goal */
                            eliminatedInRound = eliminatedInRound,
                        )
                    }

                    else -> userScore
                }
            }
        }

        // Reached for any other status, or when elimination inputs are missing, with the score
        // unchanged.
        return userScore
    }

    /**
     * Calculates the elimination locally; borderline cases are verified with the backend
     * and differences are logged.
     */
    private suspend fun calculateEliminatedInRound(
        gameId: Long,
        eliminationInfo: EliminationInfo,
    ): RoundNumber? {
        val personalTargetCoordinates = eliminationInfo.finalTarget.coordinates
        val machineTargetCoordinates = eliminationInfo.machineTargetCoordinates

        // Normalized differences are scaled by blue-area width and height, so the distance is
        // Euclidean in those units; an xDiff of 3 and yDiff of 4 give a distance of 5.
        val xDiff = abs(personalTargetCoordinates.x - machineTargetCoordinates.x) * blueAreaWidth
        val yDiff = abs(personalTargetCoordinates.y - machineTargetCoordinates.y) * blueAreaHeight
        val distance = sqrt(xDiff.pow(2) + yDiff.pow(2))

        // A used extra life always survives; if the machine scored the player survives inside or
        // on the radius, if it missed outside or on it. With radius 5 and distance 5 both cases
        // survive; distance 4 with a miss eliminates in the current round.
        val eliminatedInRound =
            when {
                eliminationInfo.extraLifeUsed -> null
                eliminationInfo.machineScored &&
                distance <= eliminationInfo.eliminationRadius -> null
                eliminationInfo.machineScored.not() &&
                distance >= eliminationInfo.eliminationRadius -> null
                else -> eliminationInfo.round
            }

        val difference = abs(distance - eliminationInfo.eliminationRadius)

        // The backend is consulted only when the distance lies within the remote-configured
        // epsilon of the radius, inclusive; with epsilon 0.2, radius 5 and distance 4.9 the
        // difference 0.1 triggers the check.
        if (difference > remoteConfig.getEliminationVerifyEpsilonValue()) {
            return eliminatedInRound
        }

        Logger.instance.d("Verifying score with backend", null)

        // Suspends on the backend sync; a null score keeps the local result.
        val backendScore = syncScoreInteractor.sync(gameId).value()

        if (backendScore != null
            && backendScore.eliminatedInRound != eliminatedInRound) {
            Logger.instance.d("Logging elimination difference!", null)

            bugFenderLogger.i(difference.toString(), "elimination_diff")

            // Null rounds are recorded as 0 in these crash keys.
            listOf(
                "round" to eliminationInfo.round.value,
                "distance" to distance,
                "personalTargetCoordinates" to personalTargetCoordinates,
                "machineTargetCoordinates" to machineTargetCoordinates,
                "machineShotRadius" to eliminationInfo.eliminationRadius,
                "machineScored" to eliminationInfo.machineScored,
                "eliminatedInRound (local)" to (eliminatedInRound?.value ?: 0),
                "eliminatedInRound (backend)" to (backendScore.eliminatedInRound?.value ?: 0),
                "activePlayersCount" to eliminationInfo.activePlayersCount,
            ).forEach { (key, value) ->
                CrashReporter.setCustomKey(key, value)
            }

            val exception = Exception("Calculated elimination is different than from backend")
            CrashReporter.instance.reportNonFatal(exception)

            // When local and backend results differ, the backend's value is the one returned.
            return backendScore.eliminatedInRound
        } else {
            return eliminatedInRound
        }
    }

    /**
     * Inputs for one elimination check, with eliminationRadius already converted to the same
     * blue-area units as the distance.
     */
    private data class EliminationInfo(
        val round: RoundNumber,
        val activePlayersCount: Int,
        val eliminationRadius: Double,
        val extraLifeUsed: Boolean,
        val machineScored: Boolean,
        val machineTargetCoordinates: NormalizedCoordinates,
        val userTarget: UserTargetModel,
        val finalTarget: FinalTargetModel,
    )
}
