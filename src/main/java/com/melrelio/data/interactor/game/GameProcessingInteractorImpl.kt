/*
 * Keeps the local game, score and target tables in step with the venue's current game for one
 * event, and reports progress through a single state flow. startGameProcessing installs a shared
 * coroutine scope tagged with the event id. It then launches three jobs in that scope: an initial
 * score sync, a collector that combines the venue, user-target and final-target flows, and a
 * network watcher that syncs again on each reconnect. Each combined emission clears rows that
 * belong to another game or round, recalculates the score, and writes game and score together.
 * stopGameProcessing cancels the shared scope and resets the state to Idle.
 */
package com.melrelio.data.interactor.game

import com.melrelio.MelreLioDatabase
import com.melrelio.data.entity.mapper.GameDbMapper
import com.melrelio.data.entity.mapper.GameScoreDbMapper
import com.melrelio.data.shared.coroutines.Event
import com.melrelio.data.shared.coroutines.EventScope
import com.melrelio.data.shared.coroutines.TimeScope
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.interactor.VenueInteractor
import com.melrelio.domain.interactor.game.GameFinalTargetInteractor
import com.melrelio.domain.interactor.game.GameProcessingInteractor
import com.melrelio.domain.interactor.game.GameProcessingState
import com.melrelio.domain.interactor.game.GameUserTargetInteractor
import com.melrelio.domain.interactor.game.score.GameScoreInteractor
import com.melrelio.domain.interactor.game.score.ScoreCalculationInteractor
import com.melrelio.domain.interactor.game.score.SyncScoreInteractor
import com.melrelio.domain.model.FinalTargetModel
import com.melrelio.domain.model.GameModel
import com.melrelio.domain.model.UserTargetModel
import com.melrelio.domain.shared.NetworkProvider
import com.melrelio.domain.shared.NetworkState
import kotlin.time.Duration
import kotlin.time.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

internal class GameProcessingInteractorImpl(
    private val networkProvider: NetworkProvider,
    private val venueInteractor: VenueInteractor,
    private val gameUserTargetInteractor: GameUserTargetInteractor,
    private val gameFinalTargetInteractor: GameFinalTargetInteractor,
    private val gameScoreInteractor: GameScoreInteractor,
    private val syncScoreInteractor: SyncScoreInteractor,
    private val scoreCalculationInteractor: ScoreCalculationInteractor,
    private val database: MelreLioDatabase,
    private val scoreDbMapper: GameScoreDbMapper,
    private val gameDbMapper: GameDbMapper,
) : GameProcessingInteractor {

    /**
     * The one flow returned by every startGameProcessing call. The venue collector, the score sync
     * and stop all write to it, so the latest writer decides the visible state.
     */
    private val processingState = MutableStateFlow<GameProcessingState>(GameProcessingState.Idle)

    /**
     * Set to the EventScope object once this instance has started processing and used only as a
     * marker. The scope itself lives in EventScope.scope.
     */
    private var eventScope: EventScope? = null

    override fun startGameProcessing(
        eventId: Long,
        venueCode: String,
        timeout: Duration
    ): StateFlow<GameProcessingState> {
        // Processing for this event is already running
        if (eventScope?.scope?.isActive == true &&
            EventScope.scope?.coroutineContext?.get(Event)?.id == eventId
        ) {
            // Returning the same flow means no second set of collectors is launched for this
            // event.
            return processingState
        }
        // The shared scope is replaced when the event id differs or it is no longer active; the old
        // scope is cancelled first, so its collectors and sync for the previous event stop.
        if (EventScope.scope?.isActive != true ||
            EventScope.scope?.coroutineContext?.get(Event)?.id != eventId
        ) {
            EventScope.scope?.cancel()
            val scope = TimeScope(timeout.toLongMilliseconds(), 1.seconds.toLongMilliseconds())
            // Tagging the context with Event(eventId) lets later calls read the running event's id
            // back out of the scope.
            scope.coroutineContext = scope.coroutineContext + Event(eventId)
            EventScope.scope = scope
        }
        // From here this instance counts as attached, which stopGameProcessing requires before it
        // cancels. If this event's scope was already active but the instance had not attached yet,
        // the existing scope is kept and the jobs below are added to it.
        eventScope = EventScope
        EventScope.launch {
            syncScore(venueCode, eventId)
        }
        val gameFlow = combine(
            venueInteractor.flow(venueCode, eventId),
            gameUserTargetInteractor.userTargetFlow(),
            gameFinalTargetInteractor.finalTargetFlow()
        ) { venueResponse, userTarget, finalTarget ->
            if (venueResponse is Either.Error) {
                processingState.value = GameProcessingState.Error(venueResponse.error)
            }
            (venueResponse as? Either.Value)?.value?.currentGame?.let {
                GameScoreInfo(it, userTarget, finalTarget)
            } ?: run {
                // Reached both when the venue reports an error and when it has no current game.
                // The stored game row is removed and null is emitted, which filterNotNull drops.
                deleteLocalGame()
                null
            }
        }
            .filterNotNull()
            .onEach { (game, userTarget, finalTarget) ->
                processingState.value = GameProcessingState.Active(game.eventId)
                // Reads the single stored game row, if any, off the main thread.
                val localGame = withContext(Dispatchers.IO) {
                    database.gameQueries.get().executeAsOneOrNull()?.let {
                        gameDbMapper.map(it)
                    }
                }
                // A missing or different stored game is deleted before anything else is written.
                // saveGame or the insert below then writes the new one.
                if (localGame?.id != game.id) {
                    deleteLocalGame()
                }
                val currentScore = gameScoreInteractor.get()
                withContext(Dispatchers.IO) {
                    database.transaction {
                        // A missing score, or one from another game, means the game changed, so
                        // the score and both target tables are cleared in one transaction.
                        if (currentScore == null || currentScore.gameId != game.id) {
                            database.gameScoreQueries.delete()
                            database.userTargetQueries.delete()
                            database.finalTargetQueries.delete()
                        }
                        // Targets are also cleared when they belong to another round. For example,
                        // with game 7 in round 3, a user target of game 7 round 2 is deleted while
                        // a final target of game 7 round 3 is kept. The in-memory targets are
                        // still passed to calculateScore.
                        if (userTarget == null ||
                            userTarget.gameId != game.id ||
                            userTarget.roundNumber != game.roundNumber
                        ) {
                            database.userTargetQueries.delete()
                        }
                        if (finalTarget == null ||
                            finalTarget.gameId != game.id ||
                            finalTarget.roundNumber != game.roundNumber
                        ) {
                            database.finalTargetQueries.delete()
                        }
                    }
                }
                val newScore = scoreCalculationInteractor.calculateScore(
                    game = game,
                    userTarget = userTarget,
                    finalTarget = finalTarget,
                    currentScore = currentScore
                )
                // When nothing new was calculated, or equals finds the score unchanged, only the
                // game row is written.
                if (newScore == null || currentScore == newScore) {
                    saveGame(game)
                } else {
                    withContext(Dispatchers.IO) {
                        database.transaction {
                            // On rollback neither row is kept, and the state becomes a
                            // TransactionError, replacing the Active state set at the top of this
                            // block.
                            afterRollback {
                                processingState.value = GameProcessingState.Error(
                                    AppError.DatabaseError.TransactionError()
                                )
                            }
                            database.gameQueries.insert(gameDbMapper.mapReverse(game))
                            database.gameScoreQueries.insert(scoreDbMapper.mapReverse(newScore))
                        }
                    }
                }
            }
        // The combined flow is cold, so none of the steps above run until this collector starts.
        // They stop when the shared scope is cancelled.
        EventScope.launch { gameFlow.collect() }
        val networkFlow = networkProvider.networkState
            .onEach { state ->
                if (state == NetworkState.CONNECTED) {
                    syncScore(venueCode, eventId)
                }
            }
        EventScope.launch { networkFlow.collect() }
        return processingState
    }

    override fun stopGameProcessing(): Boolean {
        // Reports whether processing was running before the call. It is false when this instance
        // never started or the scope had already ended.
        val result = eventScope?.scope?.isActive ?: false
        if (eventScope != null) {
            EventScope.scope?.cancel()
            EventScope.scope = null
        }
        // The state is reset even when nothing was running, so collectors of the returned flow see
        // Idle after any stop.
        processingState.value = GameProcessingState.Idle
        return result
    }

    private suspend fun deleteLocalGame() {
        withContext(Dispatchers.IO) {
            database.gameQueries.delete()
        }
    }

    private suspend fun saveGame(game: GameModel) {
        withContext(Dispatchers.IO) {
            database.gameQueries.insert(gameDbMapper.mapReverse(game))
        }
    }

    /**
     * Maps the sync result straight onto the shared state. It is called once at start and again on
     * each reconnect.
     */
    private suspend fun syncScore(venueCode: String, eventId: Long) {
        when (val result = syncScoreInteractor.sync(venueCode, eventId)) {
            is Either.Error -> {
                processingState.value = GameProcessingState.Error(result.error)
            }

            is Either.Value -> {
                processingState.value = GameProcessingState.Active(eventId)
            }
        }
    }

    /**
     * Carries one combined emission into onEach, where it is destructured into game, userTarget
     * and finalTarget.
     */
    private data class GameScoreInfo(
        val game: GameModel,
        val userTarget: UserTargetModel?,
        val finalTarget: FinalTargetModel?
    )
}
