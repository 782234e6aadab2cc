/*
 * Renders the landscape penalty game screen from a stream of PenaltyViewState values. It drives
 * the goal aiming widget, the points and coins overlays, the stats header, the rounds strip, a
 * status toast and the floating game button. Two collectors run on the component's scope. The
 * first records the previous and current state and derives an AimingPhase for the goal view from
 * the game and player status. It then updates overlays, toast, elimination handling, countdown
 * music and errors, and calls renderReady after sampling. The second maps each state to its
 * GameButtonViewState and restyles the action button only when that value changes.
 */
package com.melrelio.android.screen.game.penalty.landscape

import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.animation.doOnEnd
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import com.melrelio.android.R
import com.melrelio.android.databinding.CompGameStatsHeaderBinding
import com.melrelio.android.databinding.CompGoalAreaBinding
import com.melrelio.android.databinding.CompPenaltyActionButtonBinding
import com.melrelio.android.databinding.CompPenaltyLandscapeBinding
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.ScopedViewComponent
import com.melrelio.android.screen.common.StateEmitter
import com.melrelio.android.screen.game.penalty.CurrentGameViewState
import com.melrelio.android.screen.game.penalty.FinalTargetViewState
import com.melrelio.android.screen.game.penalty.GameSoundsManager
import com.melrelio.android.screen.game.penalty.PenaltyAction
import com.melrelio.android.screen.game.penalty.PenaltyViewState
import com.melrelio.android.screen.game.penalty.UserTargetViewState
import com.melrelio.android.screen.game.penalty.aiming.AimingViewComponent
import com.melrelio.android.screen.game.penalty.aiming.fitGoal
import com.melrelio.android.screen.game.penalty.landscape.gameButton.GameButtonViewState
import com.melrelio.android.screen.game.penalty.landscape.gameButton.PenaltyActionButtonViewComponent
import com.melrelio.android.screen.game.penalty.landscape.overlay.CoinsOverlay
import com.melrelio.android.screen.game.penalty.landscape.overlay.PointsOverlay
import com.melrelio.android.screen.game.penalty.rounds.RoundsViewComponent
import com.melrelio.android.screen.game.widget.goal.AimingPhase
import com.melrelio.android.screen.game.widget.goal.TargetSelectionEmitter
import com.melrelio.android.screen.game.widget.goal.animations.targeting.TargetingLockAnimation
import com.melrelio.android.widget.CountDownTextView
import com.melrelio.data.ApplicationProperties
import com.melrelio.domain.Analytics
import com.melrelio.domain.CrashReporter
import com.melrelio.domain.Logger
import com.melrelio.domain.model.GameStatus.DisplayingEliminationCircles
import com.melrelio.domain.model.GameStatus.DisplayingEliminationConfig
import com.melrelio.domain.model.GameStatus.DisplayingPlayerNames
import com.melrelio.domain.model.GameStatus.DisplayingResultScored
import com.melrelio.domain.model.GameStatus.DisplayingResultStats
import com.melrelio.domain.model.GameStatus.GameFailed
import com.melrelio.domain.model.GameStatus.GameFinishedLeaderboards
import com.melrelio.domain.model.GameStatus.GameFinishedShot
import com.melrelio.domain.model.GameStatus.GameFinishedUsername
import com.melrelio.domain.model.GameStatus.MachineAiming
import com.melrelio.domain.model.GameStatus.MachineShooting
import com.melrelio.domain.model.GameStatus.PlayersChoosingTarget
import com.melrelio.domain.model.GameStatus.WaitingForPlayersToJoin
import com.melrelio.domain.model.GameStatus.WaitingForResultFromReferee
import com.melrelio.domain.model.PlayerStatus
import com.melrelio.domain.repository.TimeRepository
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch

/**
 * The four assisted parameters come per screen through Factory.create; the rest are injected. Both
 * collectors are started in the init block, which runs after every property initialiser above it,
 * so the bindings and child components already exist when the first state arrives.
 */
class PenaltyLandscapeViewComponent @AssistedInject constructor(
    @Assisted binding: CompPenaltyLandscapeBinding,
    @Assisted stateEmitter: StateEmitter<PenaltyViewState>,
    @Assisted private val actionConsumer: ActionConsumer<PenaltyAction>,
    @Assisted private val onStoreClick: () -> Unit,
    private val timeRepository: TimeRepository,
    private val errorDelegate: ErrorDelegate,
    analytics: Analytics,
    private val gameToastHelper: GameToastHelper,
    private val applicationProperties: ApplicationProperties,
    aimingViewComponentFactory: AimingViewComponent.Factory,
    private val targetSelectionEmitter: TargetSelectionEmitter,
    pointsOverlayFactory: PointsOverlay.Factory,
    private val gameSoundsManager: GameSoundsManager,
    fabViewComponentFactory: PenaltyActionButtonViewComponent.Factory,
) : ScopedViewComponent<PenaltyViewState, CompPenaltyLandscapeBinding>(binding) {

    /**
     * State from the emission before the latest one. It is null for the first distinct state,
     * because it is copied from currentState, which starts as null. It is compared against to
     * detect point gains, coin payments, player status changes, status transitions and new errors.
     */
    private var previousState: PenaltyViewState? = null
    /**
     * Latest distinct state. At the start of each emission it is moved into previousState before
     * being replaced.
     */
    private var currentState: PenaltyViewState? = null
    /**
     * Visibility of the root view at the end of the previous emission. It lets an unchanged error
     * be resolved again once the screen becomes visible.
     */
    private var wasRootShown = false

    /**
     * Both collectors run here, as do the coroutines launched for elimination and targeting music.
     */
    override val scope: CoroutineScope = ImmediateMainScope()

    private val toastView: TextView = binding.tvGameToast

    /**
     * Accessed only through safe calls, so a layout without this view simply skips the debug text.
     */
    private val gameStateDebug = binding.gameState

    /**
     * Binds the goal area views from the same root and runs fitGoal on them with this scope and
     * analytics. The resulting binding is shared by pointsOverlay and aimingViewComponent.
     */
    private val goalAreaBinding: CompGoalAreaBinding = CompGoalAreaBinding.bind(binding.rootView).apply {
        fitGoal(scope, analytics)
    }

    /**
     * Built on the goal area binding so that obtained points are drawn over the goal at the final
     * target's coordinates.
     */
    private val pointsOverlay: PointsOverlay = pointsOverlayFactory.create(goalAreaBinding)

    /**
     * The coins-paid text view is inflated into this overlay's root and animated away by it.
     */
    private val coinsOverlay: CoinsOverlay = CoinsOverlay(binding)

    /**
     * Header binding from the same root. Coins, extra lives and the viewer and player counts are
     * rewritten on every emission of the first collector.
     */
    private val statsBinding: CompGameStatsHeaderBinding = CompGameStatsHeaderBinding.bind(binding.rootView)

    private val statsViewComponent = StatsViewComponent(statsBinding)

    /**
     * The second collector casts this component's binding back to CompPenaltyActionButtonBinding
     * to restyle the button, so the binding passed here must be of that type.
     */
    private val fabViewComponent: PenaltyActionButtonViewComponent =
        fabViewComponentFactory.create(CompPenaltyActionButtonBinding.bind(binding.rootView), actionConsumer(this::gameButtonActionConsumer))

    /**
     * Its rounds view is used as the handler for the delayed round renders posted in the first
     * collector.
     */
    private val roundsViewComponent = RoundsViewComponent(binding)

    /**
     * Shares goalAreaBinding with the goal view. It resolves the machine-aiming and result phases
     * and provides the time offset used for status timing.
     */
    private val aimingViewComponent: AimingViewComponent = aimingViewComponentFactory.create(goalAreaBinding)

    init {

        // First collector. distinctUntilChanged drops equal consecutive states, so previousState
        // and state always differ here. After all side effects, sample(750) passes at most the
        // latest state per 750 ms window on to renderReady.
        stateEmitter.state
            .distinctUntilChanged()
            .onEach { state ->

                previousState = currentState
                currentState = state

                // The debug label is only touched in debug builds; otherwise it keeps whatever
                // visibility the layout gives it.
                if (applicationProperties.isDebug) {
                    gameStateDebug?.isVisible = true
                    gameStateDebug?.let {
                        // toSet drops repeated entries before joining, producing text such as
                        // "keyboardVisible=false | playerStatus=… | status=… | round=3 |
                        // aimPhase=TargetLocked | gameButton=null". A non-active game reports
                        // round 0.
                        it.text = arrayOf(
                            "keyboardVisible=${state.keyboardVisible}",
                            "playerStatus=${state.playerStatus}",
                            "status=${state.currentGame.status.name}",
                            "round=${if (state.currentGame is CurrentGameViewState.Active) state.currentGame.roundNumber.toString() else "0"}",
                            "aimPhase=${goalAreaBinding.goalView.phase?.javaClass?.simpleName ?: "null"}",
                            "gameButton=${state.gameButtonViewState?.javaClass?.simpleName ?: "null"}",
                        ).toSet().joinToString(" | ")
                    }
                }

                // Local aliases of the status objects. They compare with == exactly like the
                // direct references used in the other branches.
                val displayingResultScored = DisplayingResultScored
                val waitingForResultFromReferee = WaitingForResultFromReferee
                val displayingPlayerNames = DisplayingPlayerNames
                val playersChoosingTarget = PlayersChoosingTarget

                val currentGame = state.currentGame
                val playerStatus = state.playerStatus

                // The goal view phase is only recomputed for an active game; otherwise the goal
                // view keeps its current phase.
                if (currentGame is CurrentGameViewState.Active) {

                    val gameStatus = currentGame.status
                    val playerEliminatedInCurrentRound = state.playerEliminatedInCurrentRound
                    // Server-time offset in milliseconds, added to the device clock so
                    // statusEndsAt is measured in server time.
                    val timeOffset = aimingViewComponent.timeRepository.offset()
                    // Time already spent in the current status. For example, with a 10 s
                    // statusDuration and statusEndsAt 4 s ahead, timeLeft is 4 s and duration is 6
                    // s. A missing end time, or one already passed, yields the whole
                    // statusDuration.
                    val duration = if (currentGame.statusEndsAt == null) {
                        currentGame.statusDuration
                    } else {
                        val timeLeft = Duration.between(Instant.now().plusMillis(timeOffset), currentGame.statusEndsAt.toInstant())
                        if (timeLeft.isNegative) currentGame.statusDuration else currentGame.statusDuration.minus(timeLeft)
                    }
                    // Less than one second, or no duration at all, becomes 0, so the phase starts
                    // from its beginning. For example, 800 ms becomes 0 and 6000 ms stays 6000.
                    val milliseconds = duration?.toMillis().let {
                        if (it == null || it < 1000L) 0L else it
                    }
                    val roundNumber = currentGame.roundNumber
                    val skillGame = currentGame.skillGame

                    Logger.instance.v("Ready to render aiming. Status: $gameStatus, Start offset: $milliseconds", null)

                    // Starts from the goal view's current phase. Statuses that no branch below
                    // handles, namely DisplayingEliminationConfig and
                    // DisplayingEliminationCircles, therefore keep it unchanged.
                    var targetPhase: AimingPhase? = goalAreaBinding.goalView.phase

                    // A spectator in a skill game sees the skill-game phase both while players
                    // choose targets and while names are displayed. This takes priority over every
                    // status branch below.
                    if (playerStatus.isSpectator && skillGame != null && gameStatus in listOf(playersChoosingTarget, displayingPlayerNames)) {
                        targetPhase = AimingPhase.SpectatorSkillGame(roundNumber, playerStatus, skillGame)
                    } else {

                        if (gameStatus == playersChoosingTarget) {

                            val userTargetViewState: UserTargetViewState? = state.userTarget
                            val finalTargetViewState: FinalTargetViewState? = state.finalTarget

                            // An active player whose target is chosen but not yet resolved is
                            // locked. With both a user and a final target, the player sees the
                            // result. Otherwise the player gets an enabled selection. Non-active
                            // players get null, which clears the phase.
                            targetPhase = if (playerStatus is PlayerStatus.Active) {
                                when {
                                    userTargetViewState != null && finalTargetViewState == null -> AimingPhase.TargetLocked(roundNumber, playerStatus, userTargetViewState)
                                    userTargetViewState != null && finalTargetViewState != null -> AimingPhase.TargetResult(roundNumber, playerStatus, userTargetViewState, finalTargetViewState)
                                    else -> AimingPhase.TargetSelection(roundNumber, playerStatus, spectator = false, enabled = true)
                                }
                            } else {
                                null
                            }

                        } else if (gameStatus == displayingPlayerNames) {

                            val finalTargetViewState: FinalTargetViewState? = state.finalTarget

                            // When there is no final target, the final target eliminated the
                            // player, or the player is active, the current phase is converted. A
                            // live selection becomes a disabled spectator selection, and a lock
                            // becomes a result once a final target exists. Any other phase is
                            // kept. A non-active player with a non-eliminating final target gets
                            // null.
                            targetPhase = when {
                                finalTargetViewState == null || finalTargetViewState.eliminated || playerStatus is PlayerStatus.Active -> when (targetPhase) {
                                    is AimingPhase.TargetSelection -> AimingPhase.TargetSelection(targetPhase.roundNumber, targetPhase.playerStatus, spectator = true, enabled = false)
                                    is AimingPhase.TargetLocked -> finalTargetViewState?.let {
                                        AimingPhase.TargetResult(roundNumber, playerStatus, targetPhase.userTargetState, it)
                                    } ?: targetPhase
                                    else -> targetPhase
                                }
                                else -> null
                            }

                        } else if (gameStatus == MachineAiming) {

                            // Machine aiming resolves with firstShot false; the MachineShooting
                            // branch below passes true.
                            targetPhase = aimingViewComponent.resolveMachineAiming(roundNumber, playerStatus, state, currentGame, firstShot = false)

                        } else if (gameStatus == MachineShooting) {

                            targetPhase = aimingViewComponent.resolveMachineAiming(roundNumber, playerStatus, state, currentGame, firstShot = true)

                        } else if (gameStatus == waitingForResultFromReferee) {

                            // Waiting for the referee and displaying the scored result share one
                            // resolver. They differ only in the waitingForResultFromReferee flag
                            // passed in.
                            targetPhase = aimingViewComponent.resolveDisplayResultScoredPhase(
                                playerStatus = playerStatus,
                                userTargetViewState = state.userTarget,
                                finalTargetViewState = state.finalTarget,
                                playerEliminatedInCurrentRound = playerEliminatedInCurrentRound,
                                roundNumber = roundNumber,
                                waitingForResultFromReferee = true,
                                targetPhase = targetPhase,
                            )

                        } else if (gameStatus == displayingResultScored) {

                            targetPhase = aimingViewComponent.resolveDisplayResultScoredPhase(
                                playerStatus = playerStatus,
                                userTargetViewState = state.userTarget,
                                finalTargetViewState = state.finalTarget,
                                playerEliminatedInCurrentRound = playerEliminatedInCurrentRound,
                                roundNumber = roundNumber,
                                waitingForResultFromReferee = false,
                                targetPhase = targetPhase,
                            )

                        } else if (gameStatus != DisplayingEliminationConfig && gameStatus != DisplayingEliminationCircles) {

                            // Every remaining status, apart from the two elimination display
                            // statuses, clears the goal phase.
                            targetPhase = null
                        }
                    }

                    // millis lets the goal view resume the phase partway through instead of
                    // replaying it from the start.
                    goalAreaBinding.goalView.updatePhase(targetPhase, millis = milliseconds)
                }

                // Show overlay when score changed
                val particularPreviousState = previousState
                // Points animate only when a previous score exists and the score grew. For
                // example, 40 then 55 shows 15. The first state never animates because
                // previousPoints is null.
                val previousPoints = particularPreviousState?.score?.points
                val currentPoints = state.score.points
                if (previousPoints != null && currentPoints > previousPoints) {

                    val obtainedPoints = currentPoints - previousPoints

                    Logger.instance.d("Showing points animation $obtainedPoints ${currentGame.status}", null)

                    // The gain is drawn at the final target's coordinates; without them only an
                    // error is logged and nothing is shown.
                    val aimPositionViewState = state.finalTarget?.coordinatesViewState
                    if (aimPositionViewState == null) {
                        Logger.instance.e("Aim position not available", null)
                    } else {
                        // If the overlay's animator map holds a targeting lock animation, the
                        // points appear when that animation ends. Otherwise they appear
                        // immediately.
                        val targetingLockAnimation: TargetingLockAnimation? = pointsOverlay.animator[TargetingLockAnimation::class] as TargetingLockAnimation?
                        if (targetingLockAnimation != null) {
                            targetingLockAnimation.animator.doOnEnd {
                                pointsOverlay.showObtainedPoints(aimPositionViewState, currentPoints - previousPoints)
                            }
                        } else {
                            pointsOverlay.showObtainedPoints(aimPositionViewState, currentPoints - previousPoints)
                        }
                    }
                }

                // A drop in coins between states shows the amount paid. For example, 120 then 100
                // shows "-", a coin icon, then "20". With no previous state, previousCoins counts
                // as 0.
                val previousCoins = previousState?.totalCoins ?: 0
                val currentCoins = state.totalCoins
                if (previousCoins > currentCoins) {
                    val paidCoins = previousCoins - currentCoins
                    // Any earlier coins overlay is removed first, so the findViewById after
                    // inflating resolves to the new view rather than an old one.
                    coinsOverlay.binding.rootView.findViewById<TextView>(R.id.coins_overlay)?.let {
                        coinsOverlay.binding.rootView.removeView(it)
                    }

                    // Inflating with attachToRoot true returns the root, not the new view, which
                    // is why the new text view is looked up by id afterwards.
                    val coinsPaidTextView = LayoutInflater.from(coinsOverlay.binding.rootView.context)
                        .inflate(R.layout.view_penalty_coins, coinsOverlay.binding.rootView, true)
                        .findViewById<TextView>(R.id.coins_overlay)
                    // The single-space run carries the coin ImageSpan, so the icon sits between
                    // the minus sign and the amount.
                    val coinsText = SpannableStringBuilder().apply {
                        append('-')
                        append(
                            " ",
                            ImageSpan(coinsOverlay.binding.rootView.context, R.drawable.ic_livecoin_coins_anim, ImageSpan.ALIGN_BASELINE),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        append(paidCoins.toString())
                    }.let(::SpannedString)
                    coinsPaidTextView.text = coinsText

                    // The hide animation waits for layout so the view has real dimensions when it
                    // starts.
                    coinsPaidTextView.doOnLayout {
                        coinsOverlay.animateHideCoins(coinsPaidTextView)
                    }
                }

                statsBinding.coinsStats.text = state.totalCoins.toString()
                statsBinding.extraLiveStats.text = state.extraLives.toString()

                // A missing subscriber count shows "N/A", and a non-active game shows 0 players.
                if (state.showGameViewersAndPlayers) {
                    statsBinding.viewersAndPlayers.visibility = View.VISIBLE
                    statsBinding.viewersCount.text = state.activeSubscriberCount?.toString() ?: "N/A"
                    statsBinding.playersCount.text = (if (currentGame is CurrentGameViewState.Active) currentGame.activePlayersCount.toString() else "0")
                } else {
                    statsBinding.viewersAndPlayers.visibility = View.GONE
                }

                // Update toast view
                val context = getContext()

                // Inputs for the toast text below, all taken from the current state.
                val status = currentGame.status
                val showWaitingForNextGameStart = status == WaitingForPlayersToJoin
                val points = state.score.points
                val targetingOption = state.targetChosen

                // True only when the player was knocked out in the current round and that round is
                // flagged as the last one.
                val eliminatedInLastRound = currentGame is CurrentGameViewState.Active && state.playerEliminatedInCurrentRound &&
                        currentGame.roundNumber.isLastRound
                // Final points are shown elsewhere once the game finishes, or while the referee
                // decides a last-round elimination; in those cases an eliminated player gets no
                // toast.
                val showFinalPoints =
                    status in listOf(GameFinishedShot, GameFinishedLeaderboards) || (eliminatedInLastRound &&
                            status == WaitingForResultFromReferee)
                // Only players who are not already active are told they lack coins for a paid
                // game.
                val needMoreCoinsToPlay = state.gameIsPaid && state.totalCoins < state.joinGameFee && playerStatus !is PlayerStatus.Active
                val showUsedExtraLife = state.gameButtonViewState is GameButtonViewState.ExtraLife
                // Compares the round in which the extra life was used to the current round by
                // reference (===), not by equals.
                val showUseExtraLifeToast = currentGame is CurrentGameViewState.Active &&
                        playerStatus is PlayerStatus.Active && playerStatus.usedExtraLifeInRound === currentGame.roundNumber

                // The first matching branch wins, so order decides the message. An extra-life
                // button beats the coins warning, and the coins warning beats the paid-join
                // prompt. An eliminated player in GameFinishedUsername gets final points, not the
                // generic elimination text.
                val gameToastText: CharSequence? = when {
                    showUsedExtraLife -> context.getString(R.string.use_extra_life_or_wait_for_the_next_game)
                    needMoreCoinsToPlay -> {
                        val joinFees = state.joinGameFee
                        SpannableStringBuilder().apply {
                            // The coin icon precedes the fee, for example "[coin]50 " followed by
                            // the not-enough-coins text.
                            append(" ", ImageSpan(context, R.drawable.ic_livecoin_toast, ImageSpan.ALIGN_BASELINE), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            append("$joinFees ")
                            append(context.getString(R.string.game_toast_join_paid_game_not_enough_coins))
                        }.let(::SpannedString)
                    }
                    (playerStatus is PlayerStatus.WaitingForNextGameToStart) && (status == WaitingForPlayersToJoin) && state.gameIsPaid -> {
                        val joinFees = state.joinGameFee
                        // Here the fee follows the prompt text, with one plain space and one
                        // icon-bearing space before the number.
                        SpannableStringBuilder().apply {
                            append(context.getString(R.string.game_toast_join_paid_game))
                            append(" ")
                            append(" ", ImageSpan(context, R.drawable.ic_livecoin_toast, ImageSpan.ALIGN_BASELINE), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            append(joinFees.toString())
                        }.let(::SpannedString)
                    }
                    // A failed game shows the waiting message regardless of player status,
                    // provided none of the earlier branches matched.
                    status == GameFailed -> context.getString(R.string.waiting_for_next_game_to_start)
                    (playerStatus is PlayerStatus.WaitingForNextGameToStart) && showWaitingForNextGameStart -> context.getString(R.string.game_toast_join)
                    playerStatus is PlayerStatus.WaitingForNextGameToStart -> context.getString(R.string.game_toast_waiting_for_next_game)
                    // An eliminated player sees final points once the game is at the username
                    // step, before the final-points suppression below can apply.
                    playerStatus is PlayerStatus.Eliminated && status == GameFinishedUsername -> context.getString(R.string.game_toast_final_points, points)
                    // null here means the toast is hidden while final points are shown.
                    playerStatus is PlayerStatus.Eliminated && showFinalPoints -> null
                    playerStatus is PlayerStatus.Eliminated -> context.getString(R.string.game_toast_eliminated)
                    showUseExtraLifeToast -> context.getString(R.string.you_are_back_in_game)
                    playerStatus is PlayerStatus.Active && showWaitingForNextGameStart -> context.getString(R.string.game_toast_joined)
                    // Active players get the choose-target prompt only until a target has been
                    // chosen.
                    playerStatus is PlayerStatus.Active && status == playersChoosingTarget && !targetingOption -> context.getString(R.string.game_toast_choose_target)
                    playerStatus is PlayerStatus.Active && status in listOf(
                        DisplayingResultStats,
                        DisplayingResultScored,
                    ) -> context.getString(R.string.game_toast_continue_to_next_round)
                    playerStatus is PlayerStatus.Active && status == GameFinishedUsername -> context.getString(R.string.game_toast_final_points, points)
                    else -> null
                }

                // Any text shows the toast; null hides it, so the toast reflects only the latest
                // state.
                if (gameToastText != null) {
                    toastView.text = gameToastText
                    toastView.visibility = View.VISIBLE
                } else {
                    toastView.visibility = View.GONE
                }

                if (currentGame is CurrentGameViewState.Active) {
                    // Each active-game state posts its own rounds render onto the rounds view, to
                    // run 200 ms later with that state.
                    roundsViewComponent.binding.rounds.postDelayed(roundsRenderRunnable(roundsViewComponent, state), 200L)
                }

                // Handle elimination
                if (particularPreviousState?.playerStatus != state.playerStatus && particularPreviousState?.playerStatus != null && particularPreviousState.playerStatus !is PlayerStatus.WaitingForNextGameToStart) {
                    // Elimination is handled only on a transition from a known status other than
                    // WaitingForNextGameToStart. For example, Active to Eliminated triggers it,
                    // while the first state or WaitingForNextGameToStart to Eliminated does not.
                    when (state.playerStatus) {
                        is PlayerStatus.Eliminated -> scope.launch { handleElimination() }
                        else -> Unit
                    }
                }

                // Handle targeting countdown music
                val playerStatus1 = state.playerStatus
                val currentGameState = state.currentGame
                // Countdown music starts for an active player in PlayersChoosingTarget with a
                // known end time. It is launched only when the status has just changed into
                // PlayersChoosingTarget, so repeated states during targeting do not restart it.
                if (playerStatus1 is PlayerStatus.Active && currentGameState is CurrentGameViewState.Active && currentGameState.status == PlayersChoosingTarget && currentGameState.statusEndsAt != null) {
                    val previousCurrentGameState = previousState?.currentGame as? CurrentGameViewState.Active
                    if (currentGameState.status != previousCurrentGameState?.status) {
                        scope.launch { handleTargetingCountDownMusic(currentGameState) }
                    }
                }

                // Errors are resolved only while the root is on screen, so an error that arrives
                // while hidden is still pending when the screen reappears.
                val isRootShown = binding.rootView.isShown
                if (isRootShown) {
                    val errorState = state.error
                    // A new error is shown, and an unchanged one is shown again if the root has
                    // just become visible. Clearing it afterwards stops the same error from being
                    // resolved again.
                    if (errorState != null && (previousState?.error != errorState || !wasRootShown)) {
                        errorDelegate.resolveError(binding.rootView, errorState)
                        actionConsumer.onAction(PenaltyAction.ClearError)
                    }
                }
                // Recorded after the error check so the next emission can tell whether the root
                // has just become visible.
                wasRootShown = isRootShown

            }
            .sample(750L)
            .onEach { renderReady() }
            .launchIn(scope)

        // Second collector. It restyles the action button only when gameButtonViewState itself
        // changes, not on every new screen state.
        stateEmitter.state
            .distinctUntilChanged()
            .map { it.gameButtonViewState }
            .distinctUntilChanged()
            .onEach { gameButtonViewState ->

                if (gameButtonViewState == null) {
                    (fabViewComponent.binding as CompPenaltyActionButtonBinding).progressActionButton.visibility = View.GONE
                    // A null button state hides the progress ring and leaves every other button
                    // view untouched.
                    return@onEach
                }

                // The fab component exposes its binding under a general type, so it is cast back
                // to reach the button-specific views.
                val bindingFab = fabViewComponent.binding as CompPenaltyActionButtonBinding
                bindingFab.actionButton.visibility = View.VISIBLE
                // Each distinct button state is recorded both as a crash breadcrumb and in the
                // verbose log.
                CrashReporter.instance.log("${GameButtonViewState::class.java.simpleName}: $gameButtonViewState")
                Logger.instance.v("${GameButtonViewState::class.java.simpleName}: $gameButtonViewState", null)

                // progress bar
                bindingFab.circularProgress.backgroundTintList = fabViewComponent.getContext().tintRes(gameButtonViewState.progressBackgroundColorRes)

                // ExtraLife gets no ring tint, so the tint list is cleared below, CountDown uses
                // aqua60, and every other state uses aqua20.
                val progressBarTintColorRes = when (gameButtonViewState) {
                    is GameButtonViewState.ExtraLife -> null
                    is GameButtonViewState.CountDown -> R.color.aqua60
                    else -> R.color.aqua20
                }

                if (progressBarTintColorRes != null) {
                    bindingFab.circularProgress.progressDrawable.setTint(fabViewComponent.getContext().colorRes(progressBarTintColorRes))
                } else {
                    bindingFab.circularProgress.progressDrawable.setTintList(null)
                }

                // button text
                bindingFab.gameButton.text = when (gameButtonViewState) {
                    is GameButtonViewState.GameCountDown.JoinPaidGame -> {
                        // The fee shows as text only when the player can afford it, with its last
                        // character scaled to 0.85. Otherwise the button shows no text and the
                        // store icon below.
                        if (gameButtonViewState.hasEnoughLiveCoins) gameButtonViewState.joinGameFee.toString().makeLastLetterSmallerSpannable(0.85f) else null
                    }
                    else -> null
                }

                // icon
                val iconRes: Int? = when (gameButtonViewState) {
                    is GameButtonViewState.WaitingForNextGame -> null
                    is GameButtonViewState.GameCountDown.JoinFreeGame -> R.drawable.ic_join_game
                    is GameButtonViewState.GameCountDown.JoinPaidGame ->
                        if (gameButtonViewState.hasEnoughLiveCoins) R.drawable.ic_livecoin_fab else R.drawable.ic_store
                    is GameButtonViewState.GameCountDown.GameJoined -> R.drawable.ic_check
                    is GameButtonViewState.InGameIdle -> null
                    is GameButtonViewState.Targeting.TargetIdle -> null
                    is GameButtonViewState.Targeting.TargetReadyToSend -> R.drawable.ic_target
                    is GameButtonViewState.Targeting.TargetSent -> R.drawable.ic_check
                    is GameButtonViewState.ExtraLife -> R.drawable.ic_extra_life_stroke
                }

                // A state with an icon gets that icon with its tint and size; a state without one
                // has any previous icon removed.
                if (iconRes != null) {

                    bindingFab.gameButton.setIconResource(iconRes)

                    val iconColor = when (gameButtonViewState) {
                        is GameButtonViewState.ExtraLife -> R.color.white
                        is GameButtonViewState.GameCountDown.GameJoined -> R.color.aqua
                        is GameButtonViewState.GameCountDown.JoinFreeGame -> R.color.white
                        is GameButtonViewState.GameCountDown.JoinPaidGame -> R.color.white
                        is GameButtonViewState.InGameIdle -> R.color.white
                        is GameButtonViewState.Targeting.TargetIdle -> R.color.white
                        is GameButtonViewState.Targeting.TargetReadyToSend -> R.color.white
                        is GameButtonViewState.Targeting.TargetSent -> R.color.aqua
                        is GameButtonViewState.WaitingForNextGame -> R.color.white
                    }

                    // Tinting uses the colour resource chosen above, so checked states use aqua
                    // and all other states use white.
                    bindingFab.gameButton.iconTint = bindingFab.gameButton.tintRes(iconColor)

                    val iconSize = when (gameButtonViewState) {
                        is GameButtonViewState.ExtraLife -> R.dimen.game_extra_life_icon_size
                        else -> R.dimen.game_general_icon_size
                    }

                    // The dimension resource is converted to whole pixels for iconSize.
                    bindingFab.gameButton.iconSize = fabViewComponent.getContext().getDimension(iconSize).toInt()

                } else {
                    bindingFab.gameButton.icon = null
                }

                // ExtraLife is the only gradient fill; every other state is a flat tint, from
                // transparent while waiting to aqua or aqua10.
                val buttonFilling: GameButtonViewState.Filling = when (gameButtonViewState) {
                    is GameButtonViewState.WaitingForNextGame -> GameButtonViewState.Filling.Tint(android.R.color.transparent)
                    is GameButtonViewState.GameCountDown.JoinFreeGame -> GameButtonViewState.Filling.Tint(R.color.aqua)
                    is GameButtonViewState.GameCountDown.JoinPaidGame -> GameButtonViewState.Filling.Tint(R.color.aqua)
                    is GameButtonViewState.GameCountDown.GameJoined -> GameButtonViewState.Filling.Tint(R.color.aqua10)
                    is GameButtonViewState.InGameIdle -> GameButtonViewState.Filling.Tint(R.color.aqua10)
                    is GameButtonViewState.Targeting.TargetIdle -> GameButtonViewState.Filling.Tint(R.color.aqua10)
                    is GameButtonViewState.Targeting.TargetReadyToSend -> GameButtonViewState.Filling.Tint(R.color.aqua)
                    is GameButtonViewState.Targeting.TargetSent -> GameButtonViewState.Filling.Tint(R.color.aqua10)
                    is GameButtonViewState.ExtraLife -> GameButtonViewState.Filling.Gradient(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(R.color.dodger_blue, R.color.cornflower_blue, R.color.amethyst, R.color.hollywood_cerise),
                    )
                }

                // The gradient branch resolves each colour resource to a colour int and draws an
                // oval. It clears the tint so the gradient is not tinted over. The tint branch
                // changes only the tint and leaves the current background drawable in place.
                when (val filling = buttonFilling) {
                    is GameButtonViewState.Filling.Gradient -> {
                        val colors = filling.colorRes.map { bindingFab.gameButton.context.colorRes(it) }.toIntArray()
                        val gradientDrawable = GradientDrawable(filling.orientation, colors).apply { shape = GradientDrawable.OVAL }
                        bindingFab.gameButton.background = gradientDrawable
                        bindingFab.gameButton.backgroundTintList = null
                    }
                    is GameButtonViewState.Filling.Tint -> bindingFab.gameButton.backgroundTintList = bindingFab.gameButton.context.tintRes(filling.tintRes)
                }.exhaustive

                // click listener
                bindingFab.gameButton.setOnClickListener(penaltyActionButtonClickListener(fabViewComponent, gameButtonViewState))
                // A Processable state disables the button while in progress. Non-Processable
                // states stay enabled but not clickable, so they keep their enabled look while
                // ignoring taps.
                bindingFab.gameButton.isEnabled = (gameButtonViewState !is GameButtonViewState.Processable || gameButtonViewState.inProgress.not())
                bindingFab.gameButton.isClickable = gameButtonViewState is GameButtonViewState.Processable && gameButtonViewState.inProgress.not()

                // stats
                if (gameButtonViewState is GameButtonViewState.Score) {
                    // Only Score states show the stats next to the button; all others hide them.
                    bindingFab.fabStats.setState(gameButtonViewState.scoreViewState)
                    bindingFab.fabStats.visibility = View.VISIBLE
                } else {
                    bindingFab.fabStats.visibility = View.GONE
                }

                // progress countdown
                if (gameButtonViewState is GameButtonViewState.CountDown) {
                    // Elapsed time equals initialDuration minus the time left in server time. For
                    // example, 10 s initial with endsAt 4 s ahead gives 6000 ms.
                    val duration = gameButtonViewState.initialDuration.minus(Duration.between(
                        Instant.now().plusMillis(fabViewComponent.timeRepository.offset()),
                        gameButtonViewState.endsAt.toInstant(),
                    ))
                    var millis = duration.toMillis()
                    // Under one second of elapsed time counts as 0, so the ring starts from its
                    // beginning.
                    if (millis < 1000) millis = 0
                    // Remaining server time plus elapsed time. Continuing the example, 4000 + 6000
                    // = 10000, so the animator runs 10 s with a 6000 ms offset. When elapsed is
                    // zeroed, targetVal is just the remaining time.
                    val targetVal = (gameButtonViewState.endsAt.toInstant().toEpochMilli() - (System.currentTimeMillis() + fabViewComponent.timeRepository.offset())) + millis

                    // A non-positive total leaves the current animation running instead of
                    // restarting it.
                    if (targetVal > 0) {
                        fabViewComponent.animator.cancel()
                        fabViewComponent.animator.duration = targetVal
                        fabViewComponent.animator.applyOffset(millis)
                        fabViewComponent.animator.start()
                    }
                } else {
                    // Without a countdown, the progress animation is cancelled and the ring is set
                    // to a fixed progress of 1000.
                    fabViewComponent.animator.cancel()
                    bindingFab.circularProgress.progress = 1000
                }

                // waiting for next game count down
                if (gameButtonViewState is GameButtonViewState.WaitingForNextGame) {
                    bindingFab.countDown.visibility = View.VISIBLE
                    // Counts down to endsAt in the mtSt format and runs the fab component's
                    // game-duration callback.
                    bindingFab.countDown.start(gameButtonViewState.endsAt, CountDownTextView.Format.mtSt, penaltyActionButtonGameDurationCountDown(fabViewComponent))
                } else {
                    bindingFab.countDown.visibility = View.GONE
                    // stop is called only for an active countdown.
                    if (bindingFab.countDown.isActive) bindingFab.countDown.stop()
                }
            }
            .launchIn(scope)

    }

    /**
     * Generated by AssistedInject; callers pass the four per-screen arguments and the injector
     * supplies the rest.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(
            binding: CompPenaltyLandscapeBinding,
            stateEmitter: StateEmitter<PenaltyViewState>,
            actionConsumer: ActionConsumer<PenaltyAction>,
            onStoreClick: () -> Unit,
        ): PenaltyLandscapeViewComponent

    }
}
