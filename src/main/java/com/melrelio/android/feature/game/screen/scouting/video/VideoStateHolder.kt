/*
 * Holds the video view state for a scouting screen and drives a concat video player from actions.
 * Every change goes through onAction, which replaces _state.value with a modified copy. Player
 * callbacks come back in as actions through eventListener, and the init block folds network
 * changes into the per-index error map. Setting a playlist cancels the previous loading job, stops
 * the player, then collects a playlist flow whose emissions update both state and player sources.
 */
package com.melrelio.android.feature.game.screen.scouting.video

import com.melrelio.android.extensions.onError
import com.melrelio.android.extensions.onNext
import com.melrelio.android.feature.game.screen.scouting.video.player.ConcatVideoPlayer
import com.melrelio.android.feature.game.screen.scouting.video.player.ConcatVideoPlayerProvider
import com.melrelio.android.feature.game.screen.scouting.video.player.impl.ConcatDoubleVideoPlayer
import com.melrelio.android.screen.common.State
import com.melrelio.android.screen.common.StateHolder
import com.melrelio.domain.AppError
import com.melrelio.domain.interactor.game.scouting.PlaylistForGameStatusInteractor
import com.melrelio.tools.logger.Logger
import com.melrelio.tools.network.NetworkProvider
import com.melrelio.tools.network.NetworkState
import com.melrelio.tools.reporter.CrashReporter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.time.Duration

class VideoStateHolder @AssistedInject constructor(
    @Assisted private val viewModelScope: CoroutineScope,
    concatDoubleVideoPlayerFactory: ConcatDoubleVideoPlayer.Factory,
    private val playlistForGameStatus: PlaylistForGameStatusInteractor,
    private val networkProvider: NetworkProvider,
) : StateHolder<VideoAction>, ConcatVideoPlayerProvider {

    /**
     * Turns player callbacks into actions, so player events pass through the same reducer as UI
     * actions; index says which player reported.
     */
    private val eventListener = object : ConcatVideoPlayer.EventListener {
        override fun onPlaybackStatusChanged(index: Int, playbackStatus: ConcatVideoPlayer.PlaybackStatus) {
            onAction(VideoAction.ChangeVideoStatus(index, playbackStatus))
        }

        override fun onPlayerError(index: Int, playerError: ConcatVideoPlayer.PlaybackErrorType) {
            onAction(VideoAction.VideoError(index, playerError))
        }
    }

    /**
     * playbackStatus and playbackErrorType are maps keyed by player index; an error entry stays
     * until that index reports READY, or for index 0 until the network reconnects.
     */
    private val _state: MutableStateFlow<VideoViewState> =
        MutableStateFlow(VideoViewState())
    override val state: State<VideoViewState> = State(_state, viewModelScope)

    /**
     * Property initializers run in declaration order, so eventListener must stay declared above
     * this line or it would be null when passed to create.
     */
    override val player = concatDoubleVideoPlayerFactory.create(eventListener)

    /**
     * Playlist loading job
     */
    private var playlistJob: Job? = null

    init {
        // Connectivity loss is reported as an error of the first video
        viewModelScope.launch {
            networkProvider.networkState.collect { networkState ->
                when (networkState) {
                    // Map plus replaces any error already stored for index 0, so
                    // ConnectionUnavailable overwrites a player error there.
                    NetworkState.DISCONNECTED -> {
                        _state.value = _state.value.copy(
                            playbackErrorType = _state.value.playbackErrorType +
                                (0 to ConcatVideoPlayer.PlaybackErrorType.ConnectionUnavailable())
                        )
                    }
                    NetworkState.CONNECTED -> {
                        // Only a ConnectionUnavailable entry is removed, so a real player error at
                        // index 0 survives reconnection; for example {0: ConnectionUnavailable}
                        // becomes {} when connected.
                        if (_state.value
                                .playbackErrorType[0] is ConcatVideoPlayer
                                .PlaybackErrorType
                                .ConnectionUnavailable
                        ) {
                            _state.value = _state.value.copy(
                                playbackErrorType = _state.value.playbackErrorType - 0
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onAction(action: VideoAction) {
        // Every action is logged to both the logger and the crash reporter before it is handled.
        Logger.instance.v("Action: $action")
        CrashReporter.instance.log("Action: $action")
        when (action) {
            is VideoAction.SetPlaylist -> {
                // Cancelling first keeps an older playlist flow from writing state or player
                // sources after a new one is requested; the list is cleared while the new one
                // loads.
                playlistJob?.cancel()
                player.stop()
                _state.value = _state.value.copy(currentPlaylist = emptyList())
                playlistJob = viewModelScope.launch {
                    playlistForGameStatus
                        .playlistFlow(action.venueCode, action.eventId)
                        .onError { error: AppError ->
                            _state.value =
                                _state.value.copy(error = error)
                        }
                        .onNext { playlist ->
                            Logger.instance.d("New playlist available = $playlist")
                            // Each emission replaces the playlist and resets the player's sources
                            // with the buffering timeout.
                            _state.value = _state.value.copy(currentPlaylist = playlist)
                            player.setMediaSources(playlist, Duration.ofMillis(BUFFERING_TIMEOUT_MS))
                        }
                        .collect()
                }
            }
            is VideoAction.VideoError -> {
                // A new error for the same index replaces the stored one.
                _state.value = _state.value.copy(
                    playbackErrorType = _state.value.playbackErrorType + (action.index to action.playbackErrorType)
                )
            }
            is VideoAction.ChangeVideoStatus -> {
                // READY clears that index's error while other statuses keep it; for example,
                // errors {1: E} plus ChangeVideoStatus(1, READY) gives errors {} and statuses {1:
                // READY}.
                _state.value = _state.value.copy(
                    playbackStatus = _state.value.playbackStatus + (action.index to action.playbackStatus),
                    playbackErrorType = if (action.playbackStatus == ConcatVideoPlayer.PlaybackStatus.READY) {
                        _state.value.playbackErrorType - action.index
                    } else {
                        _state.value.playbackErrorType
                    }
                )
            }
            is VideoAction.ReleaseAll -> {
                // Each listener is told RELEASED for every player index before the listener list
                // is cleared, so no later callback reaches them.
                player.trace.stop()
                player.listeners.forEach { listener ->
                    for (index in 0 until player.players.size) {
                        listener.onPlaybackStatusChanged(index, ConcatVideoPlayer.PlaybackStatus.RELEASED)
                    }
                }
                player.listeners.clear()
                // getValue throws if a player has no entry in eventListeners, so every player in
                // the list needs one.
                player.players.forEach { exoPlayer ->
                    exoPlayer.release()
                    exoPlayer.removeListener(player.eventListeners.getValue(exoPlayer))
                }
                player.players.clear()
                _state.value = _state.value.copy(currentPlaylist = emptyList())
            }
            // Same teardown as the start of SetPlaylist, without starting a new load.
            VideoAction.StopPlayer -> {
                playlistJob?.cancel()
                player.stop()
                _state.value = _state.value.copy(currentPlaylist = emptyList())
            }
            // Clears only the load error; playback errors per index are left as they are.
            VideoAction.ConsumeError -> {
                _state.value = _state.value.copy(error = null)
            }
        }
    }

    private companion object {
        /**
         * Converted to a Duration and passed to setMediaSources on each playlist emission.
         */
        const val BUFFERING_TIMEOUT_MS = 1250L
    }

    /**
     * Only the coroutine scope is supplied at creation; the other constructor arguments come from
     * injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(viewModelScope: CoroutineScope): VideoStateHolder
    }
}
