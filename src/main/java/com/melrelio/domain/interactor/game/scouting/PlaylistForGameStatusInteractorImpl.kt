/*
 * Turns a venue event's current game into a stream of video playlists, one list per game status
 * change. playlistFlow reads the venue once and fetches the playlist map once. It then follows the
 * game's local record, combined with the game-end signal. On each status change that has a
 * playlist entry, it converts that status's videos to ConcatMediaSource items whose start offsets
 * account for time already spent in the status. Venue and playlist failures are emitted as
 * Either.Error rather than thrown, and the stream completes once the game is seen as ended.
 */
package com.melrelio.domain.interactor.game.scouting

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.dataSource.localDataSource.GameLocalDataSource
import com.melrelio.domain.dataSource.realTimeDataSource.PlaylistRealtimeDataSource
import com.melrelio.domain.dataSource.realTimeDataSource.VenueRealtimeDataSource
import com.melrelio.domain.extensions.filterValueNotNull
import com.melrelio.domain.interactor.game.GameEndInteractor
import com.melrelio.domain.media.video.ConcatMediaSource
import com.melrelio.domain.model.VideoModel
import com.melrelio.domain.model.game.GameEndModel
import com.melrelio.domain.model.game.GameStatus
import com.melrelio.tools.Time
import com.melrelio.tools.logger.Logger
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.transformWhile

internal class PlaylistForGameStatusInteractorImpl(
    private val gameLocalDataSource: GameLocalDataSource,
    private val playlistRealtimeDataSource: PlaylistRealtimeDataSource,
    private val gameEndInteractor: GameEndInteractor,
    private val venueRealtimeDataSource: VenueRealtimeDataSource,
) : PlaylistForGameStatusInteractor {

    /**
     * The venue is read only once, so transformLatest handles at most one currentGame and
     * everything below depends on that single snapshot.
     */
    override fun playlistFlow(venueCode: String, eventId: Long): Flow<Either<AppError, List<ConcatMediaSource>>> = flow {
        val result = venueRealtimeDataSource.venue(venueCode, eventId)
        emit(
            when (result) {
                is Either.Error -> result
                is Either.Value -> Either.Value(result.value?.currentGame)
            },
        )
    }.filterValueNotNull()
        .transformLatest { currentGame ->
            when (currentGame) {
                is Either.Error -> emit(currentGame)
                is Either.Value -> currentGame.value!!.let { game ->
                    when (val result = playlistRealtimeDataSource.playlist(venueCode = venueCode, eventId = eventId)) {
                        is Either.Error -> emit(result)
                        is Either.Value -> result.value
                            .let { playlist ->
                                val gameEnded = gameEndInteractor.gameEndFlow(gameId = game.id)
                                    .map { it !is GameEndModel.Disabled }
                                    .distinctUntilChanged()
                                // A null from local storage falls back to the venue's copy of the
                                // game, so playback can start before the game is stored locally;
                                // combine waits until both flows have emitted.
                                val games = gameLocalDataSource.gameFlow(gameId = game.id)
                                    .map { it ?: game }
                                    .filterNotNull()
                                    .combine(gameEnded) { game, gameEnded -> game to gameEnded }
                                    // Once the game has ended, emit it with the leaderboard status and stop.
                                    .transformWhile { (game, gameEnded) ->
                                        val updatedGame = game.takeIf { !gameEnded || it.status == GameStatus.GameFinishedLeaderboards }
                                            ?: game.copy(status = GameStatus.GameFinishedLeaderboards)

                                        // Example: the game is mid-round when gameEnded turns
                                        // true, so one copy with status GameFinishedLeaderboards
                                        // is emitted here as the last value.
                                        emit(updatedGame)

                                        // Returning false after the emit makes the ended game the
                                        // final item, which completes games and with it the whole
                                        // playlist flow.
                                        gameEnded == false
                                    }
                                    .distinctUntilChangedBy { it.status }

                                // distinctUntilChangedBy passes only status changes, so round
                                // number, stateEndsAt or dynamic video updates within one status
                                // build no new list. emitAll suspends until games completes, and
                                // flowOn runs that collection and the mapping on
                                // Dispatchers.Default.
                                emitAll(
                                    flow {
                                        // A status without a playlist entry emits nothing. A
                                        // missing round URL (getValue) or a null dynamicVideos
                                        // (requireNotNull) throws, ending the flow with an
                                        // exception instead of an Either.Error.
                                        games.collect { game ->
                                            (playlist[game.status] ?: return@collect)
                                                .map { videoModel ->
                                                    val videoUrl = when (videoModel) {
                                                        is VideoModel.MultipleStaticVideos -> videoModel.videoUrls.getValue(game.roundNumber)
                                                        is VideoModel.StaticVideo -> videoModel.videoUrl
                                                        is VideoModel.DynamicVideo ->
                                                            requireNotNull(game.dynamicVideos) { "Dynamic videos must be available" }
                                                                .getValue(key = videoModel.dynamicVideoKey)
                                                    }

                                                    Logger.instance.d("GameModel: $game", null)

                                                    // Time left in the current status, clamped at zero
                                                    // once stateEndsAt has passed; null when stateEndsAt
                                                    // is null.
                                                    val nowLocal = game.stateEndsAt?.let { stateEnds ->
                                                        val now = Time.now()
                                                        Logger.instance.d("TimeRepository.now(): $now", null)
                                                        maxOf(Duration.ZERO, Duration.between(now, stateEnds))
                                                    }
                                                    // Example: a stateDuration of 60 s with stateEndsAt
                                                    // 20 s away gives 20 s remaining and 40 s passed;
                                                    // null if either time field is missing.
                                                    val statusPassedTime = nowLocal?.let { game.stateDuration?.minus(nowLocal) }

                                                    // With 40 s passed, a clippable video with a
                                                    // timeOffset of 50 s starts at 10 s; a non-clippable
                                                    // video, or any video when the passed time is null,
                                                    // keeps its timeOffset.
                                                    Logger.instance.d("StatusPassedTime: ${statusPassedTime?.toMillis()}", null)

                                                    // Clippable videos skip the time already spent in the current status.
                                                    val videoOffset = statusPassedTime
                                                        .takeIf { videoModel.clippable }
                                                        ?.let { videoModel.timeOffset - it }
                                                        ?: videoModel.timeOffset

                                                    Logger.instance.d("VideoOffset: ${videoOffset.toMillis()}", null)

                                                    ConcatMediaSource(
                                                        mediaId = videoModel.gameStatus.name,
                                                        uri = videoUrl,
                                                        isLooping = videoModel.isLoop,
                                                        videoOffset = videoOffset,
                                                    )
                                                }
                                                .let {
                                                    // The whole list for one status goes out as a single
                                                    // Either.Value, so each status change yields one
                                                    // complete list.
                                                    emit(Either.Value(it))
                                                }
                                        }
                                    }.flowOn(context = Dispatchers.Default),
                                )
                            }
                    }
                }
            }
        }
}
