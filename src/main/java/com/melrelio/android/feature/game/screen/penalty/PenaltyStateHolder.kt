/*
 * Keeps the penalty game screen's view state in one MutableStateFlow of PenaltyViewState. The init
 * block starts many coroutines on the given scope, and each folds one source into a copy of that
 * state: game, game end, score, targets, viewers, target selection, balance, extra life and
 * abilities. Three eagerly shared flows (game, game id, score) each feed several of those
 * collectors, and flatMapLatest switches the per-game streams whenever the game id changes.
 * onAction handles screen actions, mostly by launching coroutines that call interactors or the
 * repository and then write a request status or an error. Every write reads _state.value, copies
 * it and assigns it back, so the last writer decides each field.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.android.extensions.onError
import com.melrelio.android.feature.game.screen.EventInput
import com.melrelio.android.feature.game.screen.penalty.landscape.AutoSendHelper
import com.melrelio.android.feature.game.screen.penalty.landscape.abilities.GameAbilityViewStateMapper
import com.melrelio.android.feature.game.screen.penalty.landscape.abilities.state.GameAbilitiesViewMode
import com.melrelio.android.feature.game.screen.penalty.landscape.abilities.state.GameAbilitiesViewState
import com.melrelio.android.feature.game.screen.penalty.landscape.abilities.state.GameAbilityItemViewState
import com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd.GameEndViewMapper
import com.melrelio.android.feature.game.screen.penalty.landscape.headerStats.GameStatsState
import com.melrelio.android.feature.game.screen.penalty.landscape.headerStats.UserStatsState
import com.melrelio.android.feature.game.screen.penalty.state.CurrentGameViewState
import com.melrelio.android.feature.game.screen.penalty.viewState.PenaltyViewState
import com.melrelio.android.feature.game.screen.penalty.viewState.PenaltyViewStateFactory
import com.melrelio.android.feature.game.screen.widget.goal.TargetSelectionEmitter
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.State
import com.melrelio.android.shared.RequestStatus
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.analytics.Analytics
import com.melrelio.domain.interactor.IsExtraLifeEnabledInteractor
import com.melrelio.domain.interactor.UseExtraLifeInteractor
import com.melrelio.domain.interactor.game.CurrentGameInteractor
import com.melrelio.domain.interactor.game.GameEndInteractor
import com.melrelio.domain.interactor.game.GameEndUpdateWasShownInteractor
import com.melrelio.domain.interactor.game.GameProcessingInteractor
import com.melrelio.domain.interactor.game.JoinGameInteractor
import com.melrelio.domain.interactor.game.PointsFromMatrixInteractor
import com.melrelio.domain.interactor.game.abilities.ActivateGameAbilityInteractor
import com.melrelio.domain.interactor.game.abilities.DisplayGameAbilitiesInteractor
import com.melrelio.domain.interactor.game.abilities.GameAbilitiesAvailabilityInteractor
import com.melrelio.domain.interactor.game.score.GameScoreInteractor
import com.melrelio.domain.interactor.game.targets.GameTargetsInteractor
import com.melrelio.domain.model.game.GameStatus
import com.melrelio.domain.model.game.abilities.GameAbilitiesAvailability
import com.melrelio.domain.model.game.abilities.GameAbilityType
import com.melrelio.domain.interactor.game.GameProcessingState
import com.melrelio.domain.model.game.GameEndModel
import com.melrelio.domain.model.game.score.GameScoreModel
import com.melrelio.domain.repository.UserRepository
import com.melrelio.domain.repository.game.GameRepository
import com.melrelio.tools.Time
import com.melrelio.tools.logger.Logger
import com.melrelio.tools.reporter.CrashReporter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import java.time.Duration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

/**
 * The scope, event input and view state factory come per instance through Factory; the rest is
 * injected. As an ActionConsumer, onAction is the single entry point for screen actions, including
 * the ones this holder sends to itself.
 */
class PenaltyStateHolder @AssistedInject constructor(
    @Assisted private val scope: CoroutineScope,
    @Assisted private val eventInput: EventInput,
    @Assisted private val penaltyViewStateFactory: PenaltyViewStateFactory,
    private val targetSelectionEmitter: TargetSelectionEmitter,
    private val gameRepository: GameRepository,
    private val userRepository: UserRepository,
    private val gameMapper: GameMapper,
    private val scoreMapper: ScoreMapper,
    private val finalTargetMapper: FinalTargetMapper,
    private val userTargetMapper: UserTargetMapper,
    private val gameProcessingInteractor: GameProcessingInteractor,
    private val useExtraLifeInteractor: UseExtraLifeInteractor,
    private val isExtraLifeEnabledInteractor: IsExtraLifeEnabledInteractor,
    private val gameEndUpdateWasShownInteractor: GameEndUpdateWasShownInteractor,
    private val joinGameInteractor: JoinGameInteractor,
    private val gameEndViewMapper: GameEndViewMapper,
    private val analytics: Analytics,
    private val pointsFromMatrixInteractor: PointsFromMatrixInteractor,
    private val displayGameAbilitiesInteractor: DisplayGameAbilitiesInteractor,
    private val gameAbilitiesAvailabilityInteractor: GameAbilitiesAvailabilityInteractor,
    private val gameAbilityViewStateMapper: GameAbilityViewStateMapper,
    private val activateGameAbilityInteractor: ActivateGameAbilityInteractor,
    private val gameEndInteractor: GameEndInteractor,
    private val gameTargetsInteractor: GameTargetsInteractor,
    private val gameScoreInteractor: GameScoreInteractor,
    currentGameInteractor: CurrentGameInteractor,
    autoSendHelperFactory: AutoSendHelper.Factory,
) : ActionConsumer<PenaltyAction> {

    // The helper gets this holder as its action consumer before the init block runs. It is fed the
    // current state by the _state collector in init.
    private val autoSendHelper = autoSendHelperFactory.create(this)

    // Started eagerly with a replay of one, so the upstream game flow is collected once from
    // construction on. Collectors that subscribe later still get the latest game, which may be
    // null.
    private val sharedGame = currentGameInteractor.gameFlow(venueCode = eventInput.venueCode, venueId = eventInput.eventId)
        .shareIn(scope, SharingStarted.Eagerly, 1)

    // Emits only when the id changes, so the flatMapLatest chains below restart per game and not
    // on every game update. For example, three updates to game 7 yield one emission of 7, and a
    // switch to null yields one null.
    private val sharedGameId = sharedGame.map { it?.id }
        .distinctUntilChanged()
        .shareIn(scope, SharingStarted.Eagerly, 1)

    // Score is shared because both the score view state and the target gating read it. A missing
    // game id yields null.
    private val sharedScore = sharedGameId
        .flatMapLatest { gameId ->
            if (gameId != null) gameScoreInteractor.flow(gameId = gameId)
            else flowOf(null)
        }
        .shareIn(scope, SharingStarted.Eagerly, 1)

    // The first value comes from the assisted factory, built from the event input. Every later
    // field is a copy of this.
    private val _state = MutableStateFlow(
        penaltyViewStateFactory.create(
            eventInput = eventInput,
        ),
    )

    // The read side for the screen, built from the mutable flow and the same scope.
    val state: State<PenaltyViewState> = State(_state, scope)

    init {
        /* Update current game */
        scope.launch {
            // The nullable game goes through gameMapper, so setCurrentGame always receives a
            // CurrentGameViewState.
            sharedGame
                .map { gameMapper.map(it) }
                .collect {
                    setCurrentGame(it)
                }
        }
        /* Update game end */
        scope.launch {
            // With no game id the end state is GameEndModel.Disabled. When the id changes,
            // flatMapLatest cancels the old game's end flow before the new one starts.
            sharedGameId
                .flatMapLatest { gameId ->
                    if (gameId != null) gameEndInteractor.gameEndFlow(gameId = gameId)
                    else flowOf(GameEndModel.Disabled)
                }
                .map { gameEndViewMapper.map(it) }
                .collect { gameEnd ->
                    _state.value = _state.value.copy(gameEndState = gameEnd)
                }
        }
        /* Update score */
        scope.launch {
            // Score and player status are written in one copy, so the screen never sees one
            // without the other.
            sharedScore
                .collect {
                    _state.value = _state.value.copy(score = scoreMapper.map(it), playerStatus = it.playerStatus)
                }
        }
        /* Update target viewStates */
        scope.launch {
            // Only a change of round number passes, and each round that passes clears the
            // selection. Because null games go through distinctUntilChanged before mapNotNull
            // drops them, a sequence of round 3, no game, round 3 emits 3 twice and clears the
            // selection twice.
            val currentRoundNumberFlow = sharedGame
                .distinctUntilChanged { old, new -> old?.roundNumber == new?.roundNumber }
                .mapNotNull { game -> game?.roundNumber }
                // A new round starts with a fresh selection.
                .onEach { targetSelectionEmitter.clear() }
            // combine emits only after both inputs have a value, so nothing reaches the state
            // before a round number and a game id exist. Example: in round 4, a user target from
            // round 3 becomes null and the stale target is hidden. Target states are also held
            // back until the shared score is non-null, and distinctUntilChanged drops repeats of
            // the same target/score pair.
            combine(
                currentRoundNumberFlow,
                sharedGameId.filterNotNull().flatMapLatest { gameId ->
                    combine(gameTargetsInteractor.latestUserTargetFlow(gameId), gameTargetsInteractor.latestFinalTargetFlow(gameId)) { user, final -> user to final }
                },
            ) { roundNumber, targets ->
                // A target from a different round counts as absent.
                Pair(
                    targets.first?.takeIf { it.roundNumber == roundNumber }?.let { userTargetMapper.map(it) },
                    targets.second?.takeIf { it.roundNumber == roundNumber }?.let { finalTargetMapper.map(it) },
                )
            }
                .combine(sharedScore) { targetViewState, score ->
                    Pair(targetViewState, score)
                }
                .distinctUntilChanged()
                .filter { (_, score) -> score != null }
                .collect { (targetViewState, _) ->
                    _state.value = _state.value.copy(userTarget = targetViewState.first, finalTarget = targetViewState.second)
                }
        }
        /* Preload the points of the game rounds */
        scope.launch {
            // Points are preloaded again only when the round changes. Games without a round
            // are skipped.
            sharedGame
                .mapNotNull { it?.roundNumber }
                .distinctUntilChanged()
                .collect { roundNumber ->
                    pointsFromMatrixInteractor.getPoints(roundNumber)
                }
        }
        /* Update active subscribers */
        scope.launch {
            // Error results are passed to setError and then mapped to null. The viewers count then
            // shows null and the combined collector keeps running.
            val activeSubscriberCount = gameRepository.activeSubscriberCount(venueCode = eventInput.venueCode)
                .onError { error ->
                    setError(error)
                }
                .map { (it as? Either.Value)?.value }
            // The transform writes the state as a side effect, and collect() only drives it. The
            // stats strategy is read from the current state on each emission. Without a game, the
            // players count is 0 and players are hidden.
            combine(sharedGame, activeSubscriberCount) { game, subscriberCount ->
                val strategy = _state.value.strategies.gameStatsStrategy
                _state.value = _state.value.copy(gameStats = GameStatsState.Content(
                    gameViewersCount = subscriberCount,
                    gamePlayersCount = game?.activePlayersCount ?: 0,
                    showGameViewers = strategy.isViewersVisible(),
                    showPlayers = game != null && strategy.isPlayersVisible(game.status),
                ))
            }.collect()
        }
        /* Observe the selected target */
        scope.launch {
            // playerMovedTarget is true whenever a last selected target exists. setCurrentGame may
            // force it back to false when the game status changes.
            targetSelectionEmitter._state
                .map { it.lastSelectedTarget }
                .collect { coordinates ->
                    _state.value = _state.value.copy(playerMovedTarget = coordinates != null)
                }
        }
        scope.launch {
            // distinctUntilChangedBy lets through only changes of the release flag, plus the first value.
            // The name is shown once per first release, not on every selection update, and only
            // while the game's winner picks the spot of the name (a round's target is sent instead).
            targetSelectionEmitter._state
                .distinctUntilChangedBy { it.targetHasBeenReleasedOnce }
                .collect {
                    /* The target is released, so show the player's name on the LED */
                    val status = _state.value.currentGame.status
                    // The status is read from _state at the moment the flag changes, not from the
                    // selection flow.
                    if (it.targetHasBeenReleasedOnce && (status == GameStatus.GameFinishedShot || status == GameStatus.GameFinishedUsername)) {
                        // The name is sent through onAction, so it is logged like any other
                        // action, and the failure path there can reset the release flag. Without a
                        // selected target, nothing is sent.
                        it.lastSelectedTarget?.let { target -> onAction(PenaltyAction.DisplayNameOnLED(target)) }
                    }
                }
        }
        scope.launch {
            // Mirrors the selection's finished flag into the view state, writing only when the
            // flag changes.
            targetSelectionEmitter._state
                .map { it.userFinishedSelectingTarget }
                .distinctUntilChanged()
                .collect {
                    _state.value = _state.value.copy(userFinishedSelectingTarget = it)
                }
        }
        /* Start Game Processing */
        scope.launch {
            // Processing is requested for the time from now until the event's end. Only error
            // states are used here, and they go to setError; all other processing states are
            // ignored. The StopGameProcessing action stops it.
            gameProcessingInteractor.startGameProcessing(
                eventInput.eventId,
                eventInput.venueCode,
                Duration.between(Time.now(), eventInput.eventEndsAt),
            ).collect { result ->
                if (result is GameProcessingState.Error) setError(result.appError)
            }
        }
        /* Update Balance */
        scope.launch {
            // The user id is read once. Every real-time update then replaces userStats with the
            // latest coins and extra lives, and errors go to setError without touching the stats.
            val firestoreId = userRepository.requireUser().user.firestoreId
            userRepository.realTimeUser(firestoreId = firestoreId)
                .collect { result ->
                    when (result) {
                        is Either.Error -> setError(result.error)
                        is Either.Value -> _state.value = _state.value.copy(
                            userStats = UserStatsState.Content(result.value.coins, result.value.extraLives),
                        )
                    }
                }
        }
        /* Send all auto send targets. */
        scope.launch {
            // Every state emission hands the current state to the helper, not only
            // changes to it. StateFlow conflation may skip intermediate states.
            _state
                .collect { modelState ->
                    autoSendHelper.setAutoSendTargetViewState(scope, modelState)
                }
        }
        /* Observe active extra life */
        scope.launch {
            // This collector writes to the same _state it reads. The loop ends because
            // distinctUntilChanged passes only changes to the extra-life info, and the write here
            // changes isExtraLifeEnabled, not the info. If the distinct step is dropped,
            // every write triggers another emission.
            _state
                .map { ExtraLifeInfo(it.currentGame.status, (it.currentGame as? CurrentGameViewState.Active)?.roundNumber, it.playerStatus, it.userStats.extraLives) }
                .distinctUntilChanged()
                .collect { info ->
                    _state.value = _state.value.copy(
                        isExtraLifeEnabled = isExtraLifeEnabledInteractor.isEnabled(info.gameStatus, info.roundNumber, info.playerStatus, info.userExtraLives),
                    )
                }
        }
        /* Update game abilities */
        scope.launch {
            // With no game id, the mapper receives no abilities.
            sharedGameId
                .flatMapLatest { gameId ->
                    if (gameId != null) displayGameAbilitiesInteractor.displayAbilitiesFlow(gameId = gameId)
                    else flowOf(emptyMap())
                }
                .collect { engineAbilities ->
                    val abilitiesState = _state.value.abilitiesState
                    // Each engine ability is mapped to a view state. The mapper's result is called
                    // with whether that type is being activated, so an emission during activation
                    // keeps the in-progress mark. The map is replaced as a whole, so abilities
                    // missing from an emission disappear from the state.
                    _state.value = _state.value.copy(
                        abilitiesState = abilitiesState.copy(
                            abilities = engineAbilities.mapValues { (type, ability) ->
                                gameAbilityViewStateMapper.map(ability)(type in abilitiesState.isActivating)
                            },
                        ),
                    )
                }
        }
        /* Update game abilities availability */
        scope.launch {
            // The mode is computed from abilitiesState at the moment availability emits. A user
            // selected availability keeps the current mode, bringing a hidden panel back as compact.
            sharedGameId
                .flatMapLatest { gameId ->
                    if (gameId != null) gameAbilitiesAvailabilityInteractor.abilitiesAvailability(gameId = gameId)
                    else flowOf(GameAbilitiesAvailability.INVISIBLE)
                }
                .collect { availability ->
                    val abilitiesState = _state.value.abilitiesState
                    _state.value = _state.value.copy(
                        abilitiesState = abilitiesState.copy(
                            mode = when (availability) {
                                GameAbilitiesAvailability.USER_SELECTED -> if (abilitiesState.mode == GameAbilitiesViewMode.INVISIBLE) GameAbilitiesViewMode.COMPACT else abilitiesState.mode
                                // The other availabilities map one to one and override any mode
                                // set through the ChangeMode action.
                                GameAbilitiesAvailability.INVISIBLE -> GameAbilitiesViewMode.INVISIBLE
                                GameAbilitiesAvailability.COMPACT -> GameAbilitiesViewMode.COMPACT
                                GameAbilitiesAvailability.FULL -> GameAbilitiesViewMode.FULL
                            },
                        ),
                    )
                }
        }
    }

    // playerMovedTarget survives only while targets are chosen or names shown; the join request
    // status only while waiting for players.
    private fun setCurrentGame(game: CurrentGameViewState) {
        // The reads of _state.value inside copy use the state from before this write. Example: a
        // change from PlayersChoosingTarget to GameFinishedShot sets playerMovedTarget to false,
        // and a change away from WaitingForPlayersToJoin sets the join status back to None.
        _state.value = _state.value.copy(
            currentGame = game,
            playerMovedTarget = game.status in arrayOf(GameStatus.PlayersChoosingTarget, GameStatus.DisplayingPlayerNames) && _state.value.playerMovedTarget,
            joinGameRequestStatus = if (game.status == GameStatus.WaitingForPlayersToJoin) _state.value.joinGameRequestStatus else RequestStatus.None,
        )
    }

    // Only one error is held, and a new one replaces the old. Passing null clears it, which is
    // what ClearError does.
    private fun setError(error: AppError?) {
        _state.value = _state.value.copy(
            error = error,
        )
    }

    // Every action is logged to both the logger and the crash reporter before dispatch. Most
    // branches launch a coroutine and return at once, so their state changes arrive later, and two
    // launched actions may finish in either order.
    override fun onAction(action: PenaltyAction) {
        Logger.instance.v("Action: $action", null)
        CrashReporter.instance.log("Action: $action")

        when (action) {
            is PenaltyAction.GameEnd.TransitionChanged -> {
                // This action is only reported as an error here, and the state is not changed.
                Logger.instance.e("Action $action not handled in this holder!", null)
            }

            PenaltyAction.GameEnd.WasShown -> {
                scope.launch {
                    // Without an active game there is no id, so nothing is marked as shown.
                    val gameId = (_state.value.currentGame as? CurrentGameViewState.Active)?.id ?: return@launch
                    gameEndUpdateWasShownInteractor.update(
                        gameId,
                        wasShown = true,
                    )
                }
            }

            is PenaltyAction.GameAbilities.ActivateAbility -> {
                scope.launch {
                    // A second request for an ability that is still activating returns here. There
                    // is no suspension point between this check and the write that adds the type
                    // to isActivating.
                    if (_state.value.abilitiesState.isActivating.contains(action.type)) return@launch
                    val abilitiesState = _state.value.abilitiesState

                    // Optimistically update the state
                    _state.value = _state.value.copy(
                        abilitiesState = abilitiesState.copy(
                            abilities = abilitiesState.updatedAbilities(
                                type = action.type,
                                isInProgress = true,
                            ),
                            isActivating = abilitiesState.isActivating + action.type,
                        ),
                    )

                    // On success nothing changes here, and the ability contents still come from
                    // the abilities collector. On failure, only the error is set.
                    when (
                        val result = activateGameAbilityInteractor.activateAbility(
                            gameId = action.gameId,
                            abilityId = action.abilityId,
                        )
                    ) {
                        is Either.Error -> setError(result.error)
                        is Either.Value -> Unit
                    }

                    // Remove the optimistic updates
                    val currentAbilitiesState = _state.value.abilitiesState
                    // The state is read again after the suspending call, because other collectors
                    // may have written it in between. The in-progress mark is removed after both
                    // success and failure.
                    _state.value = _state.value.copy(
                        abilitiesState = currentAbilitiesState.copy(
                            abilities = currentAbilitiesState.updatedAbilities(
                                type = action.type,
                                isInProgress = false,
                            ),
                            isActivating = currentAbilitiesState.isActivating - action.type,
                        ),
                    )
                }
            }

            is PenaltyAction.GameAbilities.ChangeMode -> {
                // The mode set here lasts until the next availability emission. USER_SELECTED
                // keeps it, and every other availability replaces it.
                _state.value = _state.value.copy(
                    abilitiesState = _state.value.abilitiesState.copy(
                        mode = action.mode,
                    ),
                )
            }

            PenaltyAction.StopGameProcessing -> {
                // Called directly and not in a coroutine, so it runs before onAction returns.
                gameProcessingInteractor.stopGameProcessing()
            }

            is PenaltyAction.UseExtraLive -> {
                scope.launch {
                    // The request status goes to Progress first, then to Fail or Success depending
                    // on the result.
                    _state.value = _state.value.copy(
                        extraLifeRequestStatus = RequestStatus.Progress,
                    )
                    when (
                        val result = useExtraLifeInteractor.useExtraLife(
                            action.gameId,
                            roundNumber = action.roundNumber,
                            eliminationReason = action.eliminationReason,
                        )
                    ) {
                        is Either.Error -> {
                            // A failure is shown both as the general error and in the request
                            // status.
                            setError(result.error)
                            _state.value = _state.value.copy(
                                extraLifeRequestStatus = RequestStatus.Fail(result.error),
                            )
                        }

                        is Either.Value -> {
                            _state.value = _state.value.copy(
                                extraLifeRequestStatus = RequestStatus.Success(result.value),
                            )
                        }
                    }
                }
            }

            PenaltyAction.ClearError -> {
                setError(null)
            }

            is PenaltyAction.KeyboardVisibilityChanged -> {
                // Only the keyboard flag changes here.
                _state.value = _state.value.copy(
                    keyboardVisible = action.visible,
                )
            }

            is PenaltyAction.SendTargetCoordinates -> {
                scope.launch {
                    // Analytics is logged before the active game check, so a tap with no active
                    // game is still logged but nothing is sent.
                    analytics.logTargetSent(
                        action.userTarget.skillGameRadiusX.value,
                        action.autoSent,
                    )
                    val userTarget = action.userTarget
                    val currentGame = _state.value.currentGame as? CurrentGameViewState.Active ?: return@launch

                    // The target is shown at once, before the send completes. The targets
                    // collector may later replace it with the target of the current round from the
                    // server.
                    _state.value = _state.value.copy(
                        userTarget = userTarget,
                    )

                    val gameId = currentGame.id
                    val roundNumber = currentGame.roundNumber
                    val coordinates = userTarget.coordinatesViewState
                    val skillGameRadiusX = userTarget.skillGameRadiusX.value

                    // The deferred send is awaited inside this coroutine. A failure only sets the
                    // error; the shown target stays as set above.
                    when (
                        val result = gameRepository.sendTargetCoordinatesAsync(
                            gameId = gameId,
                            round = roundNumber,
                            coordinatesModel = coordinates,
                            skillGameRadiusX = skillGameRadiusX,
                        ).await()
                    ) {
                        is Either.Error -> setError(result.error)
                        is Either.Value -> Unit
                    }
                }
            }

            is PenaltyAction.DisplayNameOnLED -> {
                scope.launch {
                    val target = action.selectedTarget
                    // Without an active game there is no game id, so nothing is displayed.
                    val currentGame = _state.value.currentGame as? CurrentGameViewState.Active ?: return@launch

                    val result = gameRepository.displayNameOnLED(
                        gameId = currentGame.id,
                        coordinates = target,
                    )

                    when (result) {
                        is Either.Error -> {
                            setError(result.error)
                            // On failure the release flag goes back to false. The collector that shows
                            // the name reacts only to changes of the flag, so a later release can
                            // trigger it again.
                            val selection = targetSelectionEmitter._state
                            selection.value = selection.value.copy(targetHasBeenReleasedOnce = false)
                        }

                        is Either.Value -> Unit
                    }
                }
            }

            is PenaltyAction.JoinGame -> {
                scope.launch {
                    // The join is logged with the coin total at the time of the tap.
                    analytics.logJoinGame(
                        action.gameId,
                        _state.value.userStats.totalCoins,
                    )
                    val gameId = action.gameId
                    // The Progress status survives only while the game waits for players;
                    // setCurrentGame sets it back to None for any other status.
                    setJoinGameRequestStatus(requestStatus = RequestStatus.Progress)
                    val currentState = _state.value

                    when (
                        val result = joinGameInteractor.joinGame(
                            gameId = gameId,
                        )
                    ) {
                        is Either.Error -> {
                            setError(result.error)
                            setJoinGameRequestStatus(
                                requestStatus = RequestStatus.Fail(
                                    error = result.error,
                                ),
                            )
                        }

                        is Either.Value -> {
                            setJoinGameRequestStatus(
                                requestStatus = RequestStatus.Success(
                                    result = result.value,
                                ),
                            )
                        }
                    }
                }
            }
        }
    }

    // Replaces only the join request status and keeps every other field.
    private fun setJoinGameRequestStatus(requestStatus: RequestStatus<Unit>) {
        _state.value =
            _state.value.copy(
                joinGameRequestStatus = requestStatus,
            )
    }

    /** Marks the ability of the given type as in progress or not, if it is present. */
    private fun GameAbilitiesViewState.updatedAbilities(
        type: GameAbilityType,
        isInProgress: Boolean,
    ): Map<GameAbilityType, GameAbilityItemViewState.Content> {
        // If the type has no item, the same map comes back unchanged. Example: with abilities for
        // types A and B, updating C returns the A and B map as it is.
        val updatedItem = abilities[type]?.inProgress(isInProgress) ?: return abilities

        // Adding a pair replaces the entry for type and keeps all the others.
        return abilities + (type to updatedItem)
    }

    // Dagger supplies the three assisted arguments through this factory and injects the rest.
    @AssistedFactory
    interface Factory {
        fun create(scope: CoroutineScope, eventInput: EventInput, penaltyViewStateFactory: PenaltyViewStateFactory): PenaltyStateHolder
    }
}
