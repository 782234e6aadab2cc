/*
 * Keeps the penalty game screen's state as one PenaltyViewState held in a conflated broadcast
 * channel, with every change written as a copy of the latest value. onAction starts a coroutine
 * for each action. InitPenalty seeds the state and launches collectors that merge game, score,
 * target, subscriber, processing and user updates into it. The other actions call a repository or
 * interactor and record the progress, result or error. Reading the public state flow also
 * schedules or cancels the AutoSendHelper's job, based on the game status and the target-sending
 * progress.
 */
package com.melrelio.android.screen.game.penalty

import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.StateEmitter
import com.melrelio.android.screen.common.view.event.EventDetailViewState
import com.melrelio.android.screen.game.penalty.landscape.AutoSendHelper
import com.melrelio.android.screen.game.widget.goal.TargetSelectionEmitter
import com.melrelio.android.shared.RequestStatus
import com.melrelio.domain.AppError
import com.melrelio.domain.CrashReporter
import com.melrelio.domain.Either
import com.melrelio.domain.Logger
import com.melrelio.domain.interactor.ExtraLifeInteractor
import com.melrelio.domain.interactor.game.GameFinalTargetInteractor
import com.melrelio.domain.interactor.game.GameFlowInteractor
import com.melrelio.domain.interactor.game.GameProcessingInteractor
import com.melrelio.domain.interactor.game.GameUserTargetInteractor
import com.melrelio.domain.interactor.game.score.GameScoreInteractor
import com.melrelio.domain.model.GameRound
import com.melrelio.domain.model.GameStatus
import com.melrelio.domain.model.PlayerStatus
import com.melrelio.domain.repository.TimeRepository
import com.melrelio.domain.repository.UserRepository
import com.melrelio.domain.repository.game.GameRepository
import com.melrelio.domain.shared.RemoteConfig
import com.melrelio.domain.values.NormalizedCoordinates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class PenaltyStateHolder(
    private val scope: CoroutineScope,
    private val targetSelectionEmitter: TargetSelectionEmitter,
    private val gameRepository: GameRepository,
    private val userRepository: UserRepository,
    private val gameMapper: GameMapper,
    private val scoreMapper: ScoreMapper,
    private val finalTargetMapper: FinalTargetMapper,
    private val userTargetMapper: UserTargetMapper,
    private val gameScoreInteractor: GameScoreInteractor,
    private val gameUserTargetInteractor: GameUserTargetInteractor,
    private val gameFinalTargetInteractor: GameFinalTargetInteractor,
    private val timeRepository: TimeRepository,
    private val gameProcessingInteractor: GameProcessingInteractor,
    private val gameFlowInteractor: GameFlowInteractor,
    private val extraLifeInteractor: ExtraLifeInteractor,
    private val remoteConfig: RemoteConfig,
) : StateEmitter<PenaltyViewState>, ActionConsumer<PenaltyAction> {

    /**
     * The helper gets this holder itself, and its autoSendTargetJob field is read and replaced
     * only inside the state flow's onEach below.
     */
    private val autoSendHelper = AutoSendHelper(this, targetSelectionEmitter, timeRepository)

    /**
     * Refers to the coroutine of the latest InitPenalty, so the next InitPenalty can cancel it
     * together with every collector launched under it.
     */
    private var initJob: Job? = null

    /**
     * Only the newest state is kept. Reading value before anything has been offered throws, so
     * every action other than InitPenalty assumes the state was seeded first.
     */
    private val _state = ConflatedBroadcastChannel<PenaltyViewState>()
    /**
     * The onEach block is a side effect of collecting. Auto-send scheduling runs only while
     * something collects this flow, and it runs once per collector for each state.
     */
    override val state: Flow<PenaltyViewState> = _state.asFlow()
        .onEach { state ->
            val currentGame = state.currentGame

            val isTargetSelected = state.playerMovedTarget
            // The sending status comes from two fields. With no userTarget it is None, with a
            // userTarget but no finalTarget it is Progress, and with both it is Success.
            val targetSendingStatus = when (state.userTarget) {
                null -> RequestStatus.None
                else -> when (state.finalTarget) {
                    null -> RequestStatus.Progress
                    else -> RequestStatus.Success(Unit)
                }
            }
            val inAutoSendTargetSyncingOrSyncedState = targetSendingStatus.isProgress()
                    || targetSendingStatus is RequestStatus.Success

            // Any job already running is dropped once the game leaves PlayersChoosingTarget or a
            // target is being sent or has been sent.
            val shouldCancelAutoSendTargetJob =
                currentGame.status != GameStatus.PlayersChoosingTarget
                        || inAutoSendTargetSyncingOrSyncedState
            if (shouldCancelAutoSendTargetJob) {
                autoSendHelper.autoSendTargetJob?.cancel()
                autoSendHelper.autoSendTargetJob = null
            }

            // Schedule the auto-send job only:
            // 1. if player moved the target
            // 2. if status is PlayersChoosingTarget
            // 3. if we are not already syncing target
            if (currentGame.status == GameStatus.PlayersChoosingTarget
                && isTargetSelected
                && !inAutoSendTargetSyncingOrSyncedState
            ) {
                // The null check on autoSendTargetJob stops repeated states from starting a second
                // job. A deadline exists only for an Active game that has no final target yet.
                val statusEndsAt = if (autoSendHelper.autoSendTargetJob == null
                    && currentGame is CurrentGameViewState.Active
                    && currentGame.status == GameStatus.PlayersChoosingTarget
                    && state.playerMovedTarget
                    && state.finalTarget == null
                ) currentGame.statusEndsAt else null
                if (statusEndsAt != null) {
                    autoSendHelper.autoSendTargetJob =
                        autoSendHelper.createAutoSendTargetJob(scope, statusEndsAt)
                }
            }
        }

    override fun onAction(action: PenaltyAction) {
        Logger.instance.v("Action: $action", null)
        CrashReporter.instance.log("Action: $action")
        // Each action runs in its own coroutine on the shared scope, so a slow join or send does
        // not block later actions.
        scope.launch {
            when (action) {
                is PenaltyAction.InitPenalty -> {
                    initJob?.cancel()
                    // Keeps this action's own Job, so the collectors that initialize launches as
                    // its children are cancelled the next time InitPenalty arrives.
                    initJob = coroutineContext[Job]
                    initialize(action.eventViewState)
                }
                is PenaltyAction.JoinGame -> joinGame(action.gameId)
                is PenaltyAction.DisplayNameOnLED -> displayNameOnLED(action.selectedTarget)
                is PenaltyAction.SendTargetCoordinates -> sendTargetCoordinates(action.userTarget)
                is PenaltyAction.ClearError -> setError(null)
                is PenaltyAction.KeyboardVisibilityChanged -> _state.offer(
                    _state.value.copy(isKeyboardVisible = action.visible)
                )
                is PenaltyAction.UseExtraLive -> useExtraLive(action.gameId, action.roundNumber)
            }
        }
    }

    /**
     * Collectors are launched with launchIn(this), so they are children of this action's coroutine
     * and run until the scope is cancelled or a later InitPenalty replaces them.
     */
    private suspend fun CoroutineScope.initialize(eventViewState: EventDetailViewState): Unit {
        // Initialize state if we do not have one or the event changed
        if (_state.valueOrNull == null
            || _state.value.eventViewState.id != eventViewState.id
        ) {
            // init state
            PenaltyViewState(
                eventViewState = eventViewState,
                currentGame = CurrentGameViewState.Inactive(),
                playerStatus = PlayerStatus.WaitingForNextGameToStart,
                scoreViewState = ScoreViewState(),
                shouldDisplayViewersAndPlayers = remoteConfig.showGameViewersAndPlayers
            ).let(_state::offer)
        }

        val finalTargetObserver = gameFinalTargetInteractor
            .finalTargetFlow()
            .map { finalTarget -> finalTargetMapper.map(finalTarget) }

        val userTargetObserver = gameUserTargetInteractor
            .userTargetFlow()
            .map { userTarget -> userTargetMapper.map(userTarget) }

        val gameObserver = gameFlowInteractor
            .flow()
            .map { game -> gameMapper.map(game) }

        val scoreObserver = gameScoreInteractor
            .flow()

        // combine emits only after each of the four flows has produced at least one value. After
        // that, a change in any one of them rewrites all four fields together.
        combine(
            gameObserver,
            scoreObserver,
            userTargetObserver,
            finalTargetObserver
        ) { game, scores, pendingTarget, finalTarget ->
            _state.offer(
                _state.value.copy(
                    currentGame = game,
                    scoreViewState = scoreMapper.map(scores),
                    userTarget = pendingTarget,
                    finalTarget = finalTarget
                )
            )
        }.launchIn(this)

        // An Either.Error does not stop collection here. It only sets the error, and the
        // subscriber count keeps its previous value.
        gameRepository.activeSubscriberCount(
            venueCode = eventViewState.venue.code
        ).onEach { activeSubscribers ->
            when (activeSubscribers) {
                is Either.Value -> _state.offer(_state.value.copy(activeSubscribers = activeSubscribers.value))
                is Either.Error -> setError(activeSubscribers.error)
            }
        }.launchIn(this)

        // Mirrors isSelected on every emission from the selection emitter, even when nothing else
        // in the selection changed.
        targetSelectionEmitter.state.map { selectedTarget ->
            selectedTarget.isSelected
        }.onEach { isTargetSelected ->
            _state.offer(_state.value.copy(isTargetSelected = isTargetSelected))
        }.launchIn(this)

        // playerMovedTarget changes only when the x or y coordinate changes. If isSelected flips
        // at the same coordinates, this field keeps its old value.
        targetSelectionEmitter.state.distinctUntilChangedBy { selectedTarget ->
            Pair(selectedTarget.targetNormalized.x, selectedTarget.targetNormalized.y)
        }.onEach { selectedTarget ->
            _state.offer(_state.value.copy(playerMovedTarget = selectedTarget.isSelected))
        }.launchIn(this)

        // distinctUntilChanged means only real flips of isFinishedSelecting reach the state.
        targetSelectionEmitter.state.map { selectedTarget ->
            selectedTarget.isFinishedSelecting
        }.distinctUntilChanged()
            .onEach { isFinishedSelecting ->
                _state.offer(_state.value.copy(isFinishedSelecting = isFinishedSelecting))
            }.launchIn(this)

        // The delay is endAt minus the offset-corrected current time. For example, with endAt at
        // 1,000,000 ms, a device clock of 990,000 and an offset of 2,000, it gives 8,000 ms. It is
        // negative once endAt has passed.
        gameProcessingInteractor.startGameProcessing(
            eventId = eventViewState.id,
            venueCode = eventViewState.venue.code,
            estimatedStartDelay = (eventViewState.endAt.toInstant()
                .toEpochMilli() - (System.currentTimeMillis() + timeRepository.offset()))
                .toDuration(DurationUnit.MILLISECONDS)
        ).onEach { gameResult ->
            _state.offer(_state.value.copy(gameProcessingState = gameResult))
        }.launchIn(this)

        // requireUser suspends before the user stream is subscribed. All the collectors above are
        // already running by then.
        val userId = userRepository.requireUser().user.firestoreId
        userRepository.realTimeUser(userId)
            .onEach { user ->
                when (user) {
                    is Either.Value -> _state.offer(_state.value.copy(user = user.value))
                    is Either.Error -> setError(user.error)
                }
            }.launchIn(this)
    }

    /**
     * Replaces only joinGameRequestStatus and leaves the rest of the state as it is.
     */
    private fun setJoinGameRequestStatus(requestStatus: RequestStatus<Unit>) {
        _state.offer(_state.value.copy(joinGameRequestStatus = requestStatus))
    }

    /**
     * The status moves to Progress, then to Success or Fail. On failure the error is also put into
     * the general error field, so both the shared error and the join status carry it.
     */
    private suspend fun joinGame(gameId: Long): Unit {
        setJoinGameRequestStatus(RequestStatus.Progress)
        val state = _state.value
        val result = gameRepository.joinGame(gameId)
        when (result) {
            is Either.Value -> {
                setJoinGameRequestStatus(RequestStatus.Success(result.value))
            }
            is Either.Error -> {
                setError(result.error)
                setJoinGameRequestStatus(RequestStatus.Fail(result.error))
            }
        }

    }

    /**
     * Does nothing unless the current game is Active. A successful call leaves the state
     * untouched.
     */
    private suspend fun displayNameOnLED(coordinates: NormalizedCoordinates) {
        val currentGame = _state.value.currentGame
        if (currentGame !is CurrentGameViewState.Active) return

        val result = gameRepository.displayNameOnLED(
            gameId = currentGame.id,
            selectedTarget = coordinates
        )

        // In case of error...go back
        when (result) {
            is Either.Error -> {
                setError(result.error)
                // Writes straight into the selection emitter's own state to set
                // isFinishedSelecting back to false after a failure, so the selection flow
                // collected in initialize echoes the change into this holder's state.
                targetSelectionEmitter._state.value =
                    targetSelectionEmitter._state.value.copy(isFinishedSelecting = false)
            }
        }
    }

    /**
     * Returns without sending when no game is Active.
     */
    private suspend fun sendTargetCoordinates(userTarget: UserTargetViewState) {
        val currentGame = _state.value.currentGame
        if (currentGame !is CurrentGameViewState.Active) return

        // Recording userTarget before the network call turns the derived sending status into
        // Progress. That stops the auto-send job from being scheduled and cancels any job already
        // pending.
        _state.offer(_state.value.copy(userTarget = userTarget))

        val coordinates = userTarget.coordinatesViewState
        val result = gameRepository.sendTargetCoordinatesAsync(
            gameId = currentGame.id,
            roundNumber = currentGame.roundNumber,
            targetCoordinatesVS = coordinates,
            skillGameRadiusX = userTarget.skillGameRadiusX
        ).await()

        // On an error only the error field is set. userTarget stays as recorded, and finalTarget
        // arrives only through the final-target flow.
        when (result) {
            is Either.Error -> {
                setError(result.error)
            }
        }
    }

    /**
     * Tracks extraLifeRequestStatus in the same Progress, then Success or Fail, pattern as
     * joinGame, and failures are also copied into the error field.
     */
    private suspend fun useExtraLive(gameId: Long, roundNumber: GameRound.RoundNumber) {
        _state.offer(_state.value.copy(extraLifeRequestStatus = RequestStatus.Progress))
        val result = extraLifeInteractor.useExtraLife(gameId = gameId, roundNumber = roundNumber)
        when (result) {
            is Either.Value -> {
                _state.offer(_state.value.copy(extraLifeRequestStatus = RequestStatus.Success(result.value)))
            }
            is Either.Error -> {
                setError(result.error)
                _state.offer(_state.value.copy(extraLifeRequestStatus = RequestStatus.Fail(result.error)))
            }
        }
    }

    /**
     * Passing null clears the error, which is how ClearError works.
     */
    private fun setError(appError: AppError?) {
        _state.offer(_state.value.copy(error = appError))
    }
}
