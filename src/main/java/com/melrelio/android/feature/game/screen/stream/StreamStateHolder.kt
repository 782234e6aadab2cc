/*
 * Keeps the view state of a live stream screen and drives it from actions and player events. Each
 * action passes through onAction, which rewrites an immutable StreamViewState in a
 * MutableStateFlow. FindStream looks up a server address after a delay. Play starts the player and
 * maps each connection or network event it emits to a StreamStatus. Error events call back into
 * onAction with a Stop, so one player event can update the state two or three times in a row.
 */
package com.melrelio.android.feature.game.screen.stream

import com.melrelio.android.R
import com.melrelio.android.extensions.ScreenOrientation
import com.melrelio.android.extensions.placeHolderScaleType
import com.melrelio.android.extensions.placeHolderSource
import com.melrelio.android.feature.game.screen.StreamInput
import com.melrelio.android.feature.game.screen.stream.player.LiveStreamPlayer
import com.melrelio.android.feature.game.screen.stream.player.StreamConnectionEvent.ERROR
import com.melrelio.android.feature.game.screen.stream.player.StreamConnectionEvent.CLOSE
import com.melrelio.android.feature.game.screen.stream.player.StreamConnectionEvent.VIDEO_RENDER_START
import com.melrelio.android.feature.game.screen.stream.player.StreamConnectionEvent.DISCONNECTED
import com.melrelio.android.feature.game.screen.stream.player.StreamConnectionEvent.START_STREAMING
import com.melrelio.android.feature.game.screen.stream.player.StreamConnectionEvent.TIMEOUT
import com.melrelio.android.feature.game.screen.stream.player.StreamConnectionEvent.SRTP_KEY_GEN_ERROR
import com.melrelio.android.feature.game.screen.stream.player.StreamConnectionEvent.SRTP_KEY_HANDLE_ERROR
import com.melrelio.android.feature.game.screen.stream.player.StreamConnectionEvent.NET_STATUS
import com.melrelio.android.feature.game.screen.stream.player.StreamNetEvent.STREAM_DRY
import com.melrelio.android.feature.game.screen.stream.player.StreamNetEvent.UNPUBLISH_NOTIFY
import com.melrelio.android.feature.game.screen.stream.player.StreamNetEvent.INSUFFICIENT_BW_VIDEO
import com.melrelio.android.feature.game.screen.stream.player.StreamProvider
import com.melrelio.android.feature.game.screen.stream.player.StreamScaleMode
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.State
import com.melrelio.domain.Either
import com.melrelio.domain.repository.StreamRepository
import com.melrelio.domain.repository.UserRepository
import com.melrelio.tools.logger.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The Assisted parameters come from the caller through Factory, and Dagger injects the
 * repositories and player. The player is public through StreamProvider, so other code can reach
 * the same instance this class starts and stops.
 */
class StreamStateHolder @AssistedInject constructor(
    @Assisted val coroutineScope: CoroutineScope,
    @Assisted val streamInput: StreamInput,
    @Assisted screenOrientation: ScreenOrientation,
    private val streamRepository: StreamRepository,
    private val userRepository: UserRepository,
    override val streamPlayer: LiveStreamPlayer,
) : StreamProvider, ActionConsumer<StreamAction> {

    /**
     * The status is Inactive here even when streamInput.startStreaming is set. It only moves to
     * Idle once an Init action arrives.
     */
    private val _state = MutableStateFlow(
        StreamViewState(
            host = streamInput.host,
            streamName = streamInput.streamName,
            streamState = StreamState(
                status = StreamStatus.Inactive,
                scaleMode = screenOrientation.streamScaleMode(),
            ),
            placeholderState = PlaceholderState(screenOrientation),
        )
    )
    val state = State(_state, coroutineScope)
    /**
     * This holds only the latest FindStream coroutine, so that a new search or a Stop can cancel
     * it. The coroutine launched for Play is not stored here.
     */
    private var streamSearchJob: Job? = null

    override fun onAction(action: StreamAction) {
        Logger.instance.v("Action: $action", null)
        when (action) {
            is StreamAction.Init -> {
                _state.value = _state.value.let {
                    // With startStreaming true the status becomes Idle; with false it stays
                    // Inactive. The scale mode and placeholder are rebuilt from the orientation
                    // carried by the action, not from the one given to the constructor.
                    val status = if (streamInput.startStreaming) StreamStatus.Idle else StreamStatus.Inactive
                    // Positional copy: the trailing field is reset to null on init.
                    it.copy(
                        it.host,
                        it.streamName,
                        it.streamState.copy(
                            status = status,
                            scaleMode = action.screenOrientation.streamScaleMode()
                        ),
                        it.placeholderState.copy(
                            placeholderSource = action.screenOrientation.placeHolderSource(),
                            scaleType = action.screenOrientation.placeHolderScaleType()
                        ),
                        null
                    )
                }
            }
            is StreamAction.FindStream -> {
                val streamName = action.streamName
                val host = action.host
                val delayInMillis = action.delayInMillis

                // Cancelling the previous search keeps two lookups from racing to write status. If
                // a cancel lands during the delay, that search never reaches Searching.
                if (streamSearchJob?.isActive == true) streamSearchJob?.cancel()

                streamSearchJob = coroutineScope.launch {
                    // The status stays unchanged for the whole delay and only shows Searching
                    // after it. For example, with delayInMillis 3000 the screen keeps its old
                    // status for three seconds.
                    delay(delayInMillis)

                    _state.value = _state.value.let { it.copy(streamState = it.streamState.copy(status = StreamStatus.Searching)) }

                    // The lookup result picks the next status. An Either.Error always gives
                    // NotFound, and any Value gives Ready holding the server address, which the
                    // Stream action Play can later take.
                    when (val serverAddressEither = streamRepository.serverAddress(host, streamName)) {
                        is Either.Error -> _state.value = _state.value.let {
                            it.copy(streamState = it.streamState.copy(status = StreamStatus.NotFound))
                        }
                        is Either.Value -> _state.value = _state.value.let {
                            val stream = serverAddressEither.value
                            it.copy(streamState = it.streamState.copy(status = StreamStatus.Ready(stream.serverAddress)))
                        }
                    }
                }
            }
            is StreamAction.Play -> coroutineScope.launch {
                // A coroutine is launched because startStream suspends while it collects the
                // player's event flow, for as long as that flow keeps emitting.
                startStream(action.serverAddress, action.streamName, action.scaleMode)
            }
            is StreamAction.Stop -> {
                val reconnect = action.reconnect
                // The player is stopped first and any pending search is cancelled, so no late
                // Ready or NotFound can overwrite the Stopped status set just after.
                streamPlayer.stop()
                streamSearchJob?.cancel()
                _state.value = _state.value.let {
                    it.copy(streamState = it.streamState.copy(status = StreamStatus.Stopped(reconnect)))
                }
            }
            is StreamAction.ChangeScreenRotation -> {
                val screenRotation = action.orientation
                // The player gets the new scale mode directly. The same mode is also stored in
                // state, so the player and the rendered state agree. The placeholder source and
                // scale type follow the same orientation.
                streamPlayer.scaleMode(screenRotation.streamScaleMode())
                _state.value = _state.value.let {
                    it.copy(
                        streamState = it.streamState.copy(scaleMode = screenRotation.streamScaleMode()),
                        placeholderState = it.placeholderState.copy(
                            placeholderSource = screenRotation.placeHolderSource(),
                            scaleType = screenRotation.placeHolderScaleType(),
                        ),
                    )
                }
            }
        }
    }

    /**
     * The user's access token comes from requireUser on every call, then goes to play with the
     * address, name and mode. Each event the player emits is handled in full, with status, state
     * write and possible Stop, before the next one is collected.
     */
    private suspend fun startStream(
        serverAddress: String,
        streamName: String,
        mode: StreamScaleMode,
    ) =
        streamPlayer.play(
            serverAddress,
            userRepository.requireUser().accessToken,
            streamName,
            mode
        ).collect { event ->
            Logger.instance.d("ConnectionEvent: $event", null)
            // netEvent can be null, as the null-safe check further down shows; the connection
            // event is used directly.
            val (connectionEvent, netEvent) = event

            // The status starts from the current one, so an event with no mapping keeps the
            // previous status. One example is NET_STATUS with a null or unlisted
            // netEvent.
            var streamStatus = _state.value.streamState.status
            // For example, TIMEOUT sets Error(stream_error_reconnecting), and the Stop below then
            // replaces it with Stopped within the same event. START_STREAMING and
            // VIDEO_RENDER_START only set Started and Rendering, and they do not stop the player.
            when (connectionEvent) {
                ERROR, TIMEOUT -> {
                    streamStatus = StreamStatus.Error(R.string.stream_error_reconnecting)
                }
                START_STREAMING -> {
                    streamStatus = StreamStatus.Started
                }
                DISCONNECTED, SRTP_KEY_GEN_ERROR, SRTP_KEY_HANDLE_ERROR, CLOSE -> {
                    streamStatus = StreamStatus.Error(R.string.stream_error_no_reconnecting)
                }
                VIDEO_RENDER_START -> {
                    streamStatus = StreamStatus.Rendering
                }
                NET_STATUS -> {
                    when (netEvent) {
                        // A stopped publisher and a slow connection each map to their own error
                        // text. STREAM_DRY and INSUFFICIENT_BW_VIDEO only change the status and
                        // trigger no Stop.
                        UNPUBLISH_NOTIFY -> streamStatus = StreamStatus.Error(R.string.video_stopped)
                        STREAM_DRY, INSUFFICIENT_BW_VIDEO -> streamStatus = StreamStatus.Error(R.string.stream_error_insufficient_connection_speed)
                    }
                }
                else -> Unit
            }
            // The raw connection and network events are saved on every event, even when the status
            // is left as it was, so the state always shows the last event received.
            _state.value = _state.value.let {
                it.copy(
                    streamState = it.streamState.copy(
                        status = streamStatus,
                        connectionEvent = connectionEvent,
                        netEvent = netEvent
                    )
                )
            }

            // Reconnectable errors stop with NON_FATAL_ERROR. SRT errors, network loss and CLOSE
            // stop with FATAL_ERROR.
            when (connectionEvent) {
                ERROR, TIMEOUT -> {
                    onAction(StreamAction.Stop(StreamAction.Stop.Reason.NON_FATAL_ERROR))
                }
                SRTP_KEY_GEN_ERROR, SRTP_KEY_HANDLE_ERROR, DISCONNECTED, CLOSE -> {
                    onAction(StreamAction.Stop(StreamAction.Stop.Reason.FATAL_ERROR))
                }
                else -> {
                    Logger.instance.d("StreamConnectionEvent: $connectionEvent", null)
                }
            }

            // This check runs after the connection check, so one event can issue two Stops. For
            // example, CLOSE with UNPUBLISH_NOTIFY ends as a stop with PUBLISHER_STOPPED, because
            // the later Stop wins.
            netEvent?.let {
                when (it) {
                    // The Stop is issued through onAction, which stops the player and writes
                    // Stopped while the flow from play is still being collected.
                    UNPUBLISH_NOTIFY -> {
                        onAction(StreamAction.Stop(StreamAction.Stop.Reason.PUBLISHER_STOPPED))
                    }
                    else -> {
                        Logger.instance.d("StreamNetEvent: $it", null)
                    }
                }
            }
        }

    /**
     * Dagger generates this factory. Callers give the scope, the stream input and the starting
     * orientation, and the repositories and the player are filled in by injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            coroutineScope: CoroutineScope,
            streamInput: StreamInput,
            screenOrientation: ScreenOrientation,
        ): StreamStateHolder
    }
}
