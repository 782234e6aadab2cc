/*
 * Runs game processing for one event at a venue inside the shared EventScope, and reports progress
 * through a single processingState flow. startGameProcessing returns at once if a live scope
 * already carries the same event id. Otherwise it replaces that scope with a new TimeScope and
 * launches three coroutines in it: a one-off score sync, a collector that follows the venue's
 * current game, and a network watcher that resyncs on each CONNECTED state. The collector pairs
 * each game with its user and final targets, recalculates the score and saves the game locally.
 * stopGameProcessing cancels the scope and sets the state back to Idle.
 */
package com.melrelio.domain.interactor.game

import com.melrelio.domain.Either
import com.melrelio.domain.dataSource.apiDataSource.GameScoreApiDataSource
import com.melrelio.domain.dataSource.localDataSource.GameLocalDataSource
import com.melrelio.domain.dataSource.localDataSource.GameScoreLocalDataSource
import com.melrelio.domain.dataSource.localDataSource.GameTargetLocalDataSource
import com.melrelio.domain.dataSource.realTimeDataSource.VenueRealtimeDataSource
import com.melrelio.domain.interactor.game.score.ScoreCalculationInteractor
import com.melrelio.domain.model.FinalTargetModel
import com.melrelio.domain.model.UserTargetModel
import com.melrelio.domain.model.game.GameModel
import com.melrelio.domain.shared.Event
import com.melrelio.domain.shared.EventScope
import com.melrelio.domain.shared.TimeScope
import com.melrelio.tools.logger.Logger
import com.melrelio.tools.network.NetworkProvider
import com.melrelio.tools.network.NetworkState
import com.melrelio.tools.reporter.CrashReporter
import java.io.IOException
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

class GameProcessingInteractorImpl(
    private val networkProvider: NetworkProvider,
    private val venueRealtimeDataSource: VenueRealtimeDataSource,
    private val gameTargetDataSource: GameTargetLocalDataSource,
    private val gameScoreDbLocalDataSource: GameScoreLocalDataSource,
    private val gameLocalDataSource: GameLocalDataSource,
    private val gameScoreApiDataSource: GameScoreApiDataSource,
    private val scoreCalculationInteractor: ScoreCalculationInteractor,
) : GameProcessingInteractor {

    /**
     * Holds one game together with its user target and final target, either of which may be null;
     * one is built for every emission of the combined target flows.
     */
    private data class GameScoreInfo(
        val game: GameModel,
        val userTarget: UserTargetModel?,
        val finalTarget: FinalTargetModel?,
    )

    /**
     * The same instance is returned by every start call. It becomes Error on any failure, Active
     * after a processed game or a finished sync, and Idle on stop.
     */
    private val processingState = MutableStateFlow<GameProcessingState>(GameProcessingState.Idle)

    override fun startGameProcessing(
        eventId: Long,
        venueCode: String,
        durationInFuture: Duration,
    ): StateFlow<GameProcessingState> {
        // already running for the same eventId
        if (EventScope.scope?.isActive == true &&
            EventScope.scope?.coroutineContext?.get(Event.Key)?.let { it.id == eventId } == true
        ) {
            // Returning here keeps a second call for the same live event from launching duplicate
            // coroutines; that call's venueCode and durationInFuture are ignored.
            return processingState
        }

        // no live scope for this event yet
        if (EventScope.scope?.isActive != true || EventScope.scope
                ?.coroutineContext
                ?.get(Event.Key)
                ?.let { it.id == eventId } != true
        ) {
            // Cancels a scope left from another event, or one that is no longer active, so its
            // collectors stop before the new scope starts.
            EventScope.scope?.cancel()
            // Event(eventId) is added to the new scope's context so the checks above can recognise
            // this event on later calls.
            EventScope.scope = TimeScope(
                durationInFuture,
                Duration.ofSeconds(1),
            ).apply {
                coroutineContext = coroutineContext + Event(eventId)
            }
        }

        EventScope.scope?.launch {
            // Runs once per new scope and pulls the server score into the local database for the
            // venue's current game.
            syncScore(venueCode, eventId)
        }

        /**
         * flatMapLatest drops the previous game's target flows each time the venue emits. A venue
         * with no current game maps to null, and filterNotNull removes it.
         */
        val gameCollectionFlow = venueRealtimeDataSource
            .venueFlow(venueCode, eventId)
            .flatMapLatest { venueWithGameEither ->
                when (venueWithGameEither) {
                    is Either.Value ->
                        venueWithGameEither.value?.currentGame?.let { game ->
                            Logger.instance.d("Received game from realtimeDataSource: $game", null)

                            combine(
                                gameTargetDataSource.userTargetFlow(game.id, game.roundNumber),
                                gameTargetDataSource.finalTargetFlow(game.id, game.roundNumber),
                            ) { userTarget, finalTarget ->
                                GameScoreInfo(game, userTarget, finalTarget)
                            }
                        } ?: flowOf(null)

                    is Either.Error -> {
                        // The realtime error is reported, but the flow keeps running, so a later
                        // Value emission can set the state back to Active.
                        processingState.value = GameProcessingState.Error(venueWithGameEither.error)
                        flowOf(null)
                    }
                }
            }
            .filterNotNull()
            .onEach { info ->
                processScoreInfo(info)
                // Uses the eventId stored on the game model, not the eventId argument.
                processingState.value = GameProcessingState.Active(info.game.eventId)
            }
            .flowOn(Dispatchers.Default)

        EventScope.scope?.launch {
            // collect() has no action of its own; it only drives the onEach side effects until the
            // scope is cancelled.
            gameCollectionFlow.collect()
        }

        val networkFlow = networkProvider.networkState
            .onEach { state ->
                if (state == NetworkState.CONNECTED) {
                    // Each CONNECTED emission starts a full resync, which fetches the venue again
                    // and downloads the score again.
                    syncScore(venueCode, eventId)
                }
            }

        EventScope.scope?.launch {
            networkFlow.collect()
        }

        return processingState
    }

    override fun stopGameProcessing(): Boolean {
        // True only if a live scope existed before this call; a second stop in a row returns
        // false.
        val result = EventScope.scope?.isActive ?: false
        EventScope.scope?.cancel()
        EventScope.scope = null
        processingState.value = GameProcessingState.Idle

        return result
    }

    private suspend fun processScoreInfo(info: GameScoreInfo) {
        val gameScore = gameScoreDbLocalDataSource.gameScore(info.game.id)
        // With no stored score, nothing is calculated; calculatedScore stays null and the game is
        // still saved.
        val calculatedScore = gameScore?.run {
            scoreCalculationInteractor.calculateScore(
                info.game,
                info.userTarget,
                info.finalTarget,
                gameScore,
            )
        }

        Logger.instance.d("Saving game locally: ${info.game}", null)

        when (val saveResult = gameLocalDataSource.saveGame(info.game, gameScore, calculatedScore)) {
            is Either.Value -> Logger.instance.d("Game ${info.game.id} was successfully saved", null)
            is Either.Error -> {
                Logger.instance.e("Error while saving game locally: ${saveResult.error}", null)
                // The error's cause is wrapped in an IOException and sent as a non-fatal report.
                CrashReporter.instance
                    .reportNonFatal(
                        IOException("Error while saving game locally", saveResult.error.cause)
                    )

                processingState.value = GameProcessingState.Error(saveResult.error)
            }
        }
    }

    /**
     * Reads the venue once and takes its current game. If that game is stored locally, the method
     * fetches its score from the API and writes it to the database on the IO dispatcher.
     */
    private suspend fun syncScore(venueCode: String, eventId: Long) {
        val venueEither = venueRealtimeDataSource.venue(venueCode, eventId)
        val currentGame = when (venueEither) {
            is Either.Error -> {
                processingState.value = GameProcessingState.Error(venueEither.error)
                return
            }
            is Either.Value -> venueEither.value?.currentGame
        }
        // If there is no venue or no current game, the sync ends without changing the state.
        val gameId = currentGame?.id ?: return

        // If the game is not stored locally, no API call is made. Either.Value(null) is used so
        // the insert is skipped and the state still reaches Active.
        val scoreEither = gameLocalDataSource
            .game(gameId)?.let { gameModel ->
                gameScoreApiDataSource.score(gameModel.id)
            } ?: Either.Value(null)

        when (scoreEither) {
            is Either.Error -> {
                processingState.value = GameProcessingState.Error(scoreEither.error)
                return
            }
            is Either.Value -> scoreEither.value?.let { scoreModel ->
                withContext(Dispatchers.IO) { gameScoreDbLocalDataSource.insert(scoreModel) }
            }
        }

        // Reached after a successful insert, or when there was no score to insert.
        processingState.value = GameProcessingState.Active(eventId)
    }
}
