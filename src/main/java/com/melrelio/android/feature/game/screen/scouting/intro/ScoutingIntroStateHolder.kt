/*
 * Drives the scouting intro screen by keeping one ScoutingIntroViewState in a MutableStateFlow
 * that several coroutines, started in init on viewModelScope, update side by side. One turns the
 * room's upcoming games into card view states sorted by start time. Another mirrors the user's
 * coins and extra lives, and a third feeds the game button through helper flows. A change of
 * selected game clears the join request, and a finished load with no games yields an empty list.
 * UI actions either clear the error or start a join, which runs only while no request is on record
 * for the selected game.
 */
@file:OptIn(InternalCoroutinesApi::class)

package com.melrelio.android.feature.game.screen.scouting.intro

import kotlinx.coroutines.InternalCoroutinesApi
import android.app.Application
import androidx.lifecycle.viewModelScope
import com.melrelio.android.extensions.mapLatestValue
import com.melrelio.android.feature.game.screen.penalty.landscape.headerStats.UserStatsState
import com.melrelio.android.feature.game.screen.scouting.intro.state.JoinGameState
import com.melrelio.android.feature.game.screen.scouting.intro.state.ScoutingGameWithCardViewState
import com.melrelio.android.feature.game.screen.scouting.intro.state.ScoutingIntroViewState
import com.melrelio.android.feature.game.screen.scouting.mapper.ScoutingGameWithCardViewStateMapper
import com.melrelio.android.screen.MelreLioViewModel
import com.melrelio.android.screen.common.Action
import com.melrelio.android.screen.common.State
import com.melrelio.android.screen.common.StateHolder
import com.melrelio.android.shared.RequestStatus
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.interactor.game.JoinGameInteractor
import com.melrelio.domain.interactor.game.score.GameScoreInteractor
import com.melrelio.domain.interactor.game.scouting.ScoutingUpcomingGamesWithCardInteractor
import com.melrelio.domain.model.UPCOMING_GAME_JOIN_LIMIT
import com.melrelio.domain.model.game.score.PlayerStatus
import com.melrelio.domain.model.game.scouting.ScoutingGameWithCardModel
import com.melrelio.domain.repository.UserRepository
import com.melrelio.tools.Time
import com.melrelio.tools.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ScoutingIntroStateHolder(
    roomId: Long,
    internal val gameEntryFee: Int,
    private val scoutingUpcomingGamesInteractor: ScoutingUpcomingGamesWithCardInteractor,
    private val userRepository: UserRepository,
    internal val gameScoreInteractor: GameScoreInteractor,
    private val joinGameInteractor: JoinGameInteractor,
    private val app: Application,
    private val scoutingGameWithCardViewStateMapper: ScoutingGameWithCardViewStateMapper
) : MelreLioViewModel(), StateHolder<Action> {

    /**
     * Written by each coroutine in init and by joinGame and setError; the holder itself is passed
     * to the button helpers below.
     */
    internal val _state = MutableStateFlow(ScoutingIntroViewState())
    override val state: State<ScoutingIntroViewState> =
        State(_state, viewModelScope)

    /**
     * Emits only when the selected game's id changes, so edits to other state fields neither
     * restart the button flow nor reset the join request.
     */
    private fun Flow<ScoutingIntroViewState>.selectedGameFlow() =
        map { it.selectedGame() }.distinctUntilChangedBy { it?.game?.gameId }

    init {
        //Upcoming games flow
        viewModelScope.launch {
            // Errors always pass the filter below; an empty list passes only while games is still
            // null, so once a list is shown an empty refresh leaves it in place.
            scoutingUpcomingGamesInteractor.gamesWithCardFlow(
                roomId
            ).mapLatestValue { content ->
                content
                    .filterUpcomingGames()
                    .sortedBy { game ->
                        game.game.gameStartsAt
                    }
            }.filter { result ->
                result !is Either.Value || result.value.isNotEmpty() || _state.value.games == null
            }.collect { result ->
                when (result) {
                    is Either.Error -> setError(result.error)
                    is Either.Value -> _state.update {
                        // Setting games and clearing isLoading in one update means the loading
                        // collector below finds games non-null and leaves the list alone.
                        it.copy(
                            games = result.value.map { game ->
                                scoutingGameWithCardViewStateMapper.map(game)
                            },
                            isLoading = false
                        )
                    }
                }
            }
        }

        //Balance observable
        viewModelScope.launch {
            // realTimeUser is collected for the life of the scope, so it needs its own coroutine
            // or the launches after it would never start.
            initializeBalanceObserver()
        }

        //Buttons logic
        viewModelScope.launch {

            // The game button follows the entry fee against the balance, the join request, the
            // selected game's player status and its join window; a new selection restarts the
            // latter two.
            combine(
                ButtonStateFlow(_state, this@ScoutingIntroStateHolder),
                _state.selectedGameFlow().flatMapLatest { game ->
                    flow { ButtonFlatMapTransform(this@ScoutingIntroStateHolder)(this, game) }
                }
            ) { entryFee, gameInfo -> entryFee.buttonState(gameInfo) }
                .flowOn(Dispatchers.Default)
                .collect(ButtonObserverCollector(this@ScoutingIntroStateHolder))
        }
        //Reset the join request when another game is selected
        viewModelScope.launch {
            // joinGame runs only while the status is None, so this reset is what allows a join for
            // a newly selected game after an earlier success or failure; StateFlow's current value
            // also counts as a first selection.
            _state.selectedGameFlow().filterNotNull().collect {
                _state.update { state ->
                    state.copy(joinGameRequestStatus = RequestStatus.None)
                }
            }
        }

        //Loading state
        viewModelScope.launch {
            _state.map {
                it.isLoading
            }.distinctUntilChanged()
                .collect {
                    // If loading ends with games still null, an empty list is stored; from then on
                    // empty refreshes are filtered out and filterUpcomingGames uses the plain
                    // start-time test.
                    if (!it && _state.value.games == null) {
                        _state.update { state ->
                            state.copy(games = emptyList())
                        }
                    }
                }
        }

    }

    /**
     * Builds a cold flow, so each collector runs PlayerStatusFlowAction for the given game afresh.
     */
    internal fun playerStatusFlow(gameId: Long?): Flow<PlayerStatus> =
        PlayerStatusFlow(flow { PlayerStatusFlowAction(gameId, this@ScoutingIntroStateHolder).collectInto(this) })

    /**
     * Cold as well: emitReadyToJoinStates runs once per collection, and flatMapLatest above
     * cancels it when the selection changes.
     */
    internal fun readyToJoinFlow(game: ScoutingGameWithCardViewState?): Flow<JoinGameState> =
        flow { emitReadyToJoinStates(game) }

    private suspend fun List<ScoutingGameWithCardModel>.filterUpcomingGames(): List<ScoutingGameWithCardModel> {
        // Before the first list, a game starting within UPCOMING_GAME_JOIN_LIMIT of now is left
        // out; on later refreshes the same game stays until its start time passes.
        val games = if (_state.value.games == null) {
            filter {
                it.game.gameStartsAt > Time.now().plus(UPCOMING_GAME_JOIN_LIMIT)
            }
        } else {
            filter {
                it.game.gameStartsAt >= Time.now()
            }
        }
        // An empty result reaches the collector only after five seconds.
        if (games.isEmpty()) {
            // Hold back an empty result before it is passed on
            delay(5000L)
        }
        return games
    }

    private suspend fun initializeBalanceObserver() =
        userRepository.realTimeUser(userRepository.requireUser().user.firestoreId).collect { result ->
            if (result is Either.Value) {
                // Only successful user updates change userStats; an error leaves the previous
                // coins and extra lives shown.
                _state.update {
                    it.copy(
                        userStats = UserStatsState.Content(result.value.coins, result.value.extraLives)
                    )
                }
            }
        }

    override fun onAction(action: Action) {
        // Any Action that is not a ScoutingIntroAction makes this cast throw ClassCastException.
        action as ScoutingIntroAction
        Logger.instance.d("Action: $action")
        when (action) {

            ScoutingIntroAction.ConsumeError -> setError(null)

            is ScoutingIntroAction.JoinGame -> viewModelScope.launch {
                joinGame(action.gameId)
            }

            else -> Unit
        }
    }

    private suspend fun joinGame(gameId: Long) {
        // A tap during a request, or after one finished for the same game, is ignored here.
        if (_state.value.joinGameRequestStatus != RequestStatus.None) return
        // Progress is stored before the suspending call so a second JoinGame arriving meanwhile
        // already hits the guard.
        _state.value = _state.value.copy(joinGameRequestStatus = RequestStatus.Progress)
        when (val result = joinGameInteractor.joinGame(
            gameId
        )) {
            is Either.Error -> {
                val error = result.error
                // The error goes both to the error field and to the request status; ConsumeError
                // clears only the field, so Fail keeps further joins blocked until another game is
                // selected.
                setError(error)
                _state.value = _state.value.copy(joinGameRequestStatus = RequestStatus.Fail(error))
            }
            is Either.Value -> {
                _state.value = _state.value.copy(
                    joinGameRequestStatus = RequestStatus.Success(result.value)
                )
            }
        }
    }

    private fun setError(error: AppError?) {
        // Passing null clears the error, as ConsumeError does.
        _state.value = _state.value.copy(error = error)
    }

    /**
     * Takes only the room id and entry fee; the other constructor dependencies are not part of
     * this signature.
     */
    interface Factory {
        fun create(
            roomId: Long,
            gameEntryFee: Int
        ): ScoutingIntroStateHolder
    }

}
