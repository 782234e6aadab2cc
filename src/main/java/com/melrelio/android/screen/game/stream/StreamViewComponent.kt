/*
 * Binds a stream's state to its widgets and moves the stream through its lifecycle by answering
 * some statuses with the next action. Each emission from stateEmitter is logged and sets whether
 * the video, placeholder, progress, info text and reconnect button are shown. For Idle, Ready,
 * Created, Stopped with reconnect set, and NotFound, it also sends one action to actionConsumer.
 * Collection runs in the component's scope, and the stream is detached from the video view when
 * the state flow ends. The top guideline takes the system window top inset only in portrait.
 */
package com.melrelio.android.screen.game.stream

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.melrelio.android.R
import com.melrelio.android.databinding.CompStreamBinding
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.ScopedViewComponent
import com.melrelio.android.screen.common.StateEmitter
import com.melrelio.data.ApplicationProperties
import com.melrelio.domain.Logger
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.OnApplyInsetsListener
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class StreamViewComponent @AssistedInject constructor(
    @Assisted binding: CompStreamBinding,
    @Assisted override val stateEmitter: StateEmitter<StreamViewState>,
    @Assisted override val actionConsumer: ActionConsumer<StreamAction>,
    private val remoteLogger: Logger,
    private val applicationProperties: ApplicationProperties,
    private val errorDelegate: ErrorDelegate
) : ScopedViewComponent<StreamViewState, CompStreamBinding>(binding) {

    /**
     * The debug overlay on the video view follows the shouldLog property.
     */
    private val videoView = binding.rvvStream.apply {
        showDebugView(applicationProperties.shouldLog)
    }
    private val placeHolder = binding.imPlaceholder
    private val streamTopGuideline = binding.topGuideline
    private val progress = binding.progress
    private val streamInfo = binding.tvStreamInfo
    private val streamReconnect = binding.tvReconnect

    init {
        //inset stream top dynamically
        Insetter.builder()
            .setOnApplyInsetsListener(OnApplyInsetsListener { _, insets, _ ->
                if (context.resources.configuration.screenOrientation() == ScreenOrientation.PORTRAIT) {
                    // In portrait the stream starts below the top system inset. In landscape it
                    // starts at the top edge.
                    streamTopGuideline.setGuidelineBegin(insets.systemWindowInsetTop)
                } else {
                    streamTopGuideline.setGuidelineBegin(0)
                }
            })
            .applyToView(streamTopGuideline)

        scope.launch {
            // onCompletion also runs on cancellation or on an exception in collect, so the stream
            // is detached by passing null in every ending case.
            stateEmitter.state
                .onCompletion { videoView.attachStream(null) }
                .collect { components ->
                    remoteLogger.v("${components::class.java.simpleName}: $components", null)

                    // The video is hidden while a stream is being found or set up. It is shown for
                    // all other statuses.
                    videoView.isGone = components.streamState.status is StreamStatus.Searching ||
                            components.streamState.status is StreamStatus.Ready ||
                            components.streamState.status is StreamStatus.Created

                    val hostAddress = components.host
                    val streamId = components.streamName
                    val scaleMode = components.streamState.scaleMode

                    // Searching, Started and Error send no action, and Inactive has no branch, so
                    // for these statuses nothing happens until a new state arrives.
                    when(val status = components.streamState.status) {
                        is StreamStatus.Idle -> actionConsumer.onAction(StreamAction.FindStream(hostAddress, streamId, 0L))
                        is StreamStatus.Searching -> { }
                        is StreamStatus.Ready -> actionConsumer.onAction(StreamAction.CreateStream(status.serverAddress))
                        is StreamStatus.Created -> {
                            // Attaching before ConnectStream is sent means the view already holds
                            // the stream when connecting begins.
                            val stream = status.stream
                            videoView.attachStream(stream)
                            actionConsumer.onAction(StreamAction.ConnectStream(streamId, scaleMode))
                        }
                        is StreamStatus.Started -> { }
                        is StreamStatus.Stopped -> {
                            // A search restarts only when reconnect is set. The third argument is
                            // 2000L here, where Idle passes 0L.
                            if (status.reconnect) actionConsumer.onAction(StreamAction.FindStream(hostAddress, streamId, 2000L))
                        }
                        is StreamStatus.Error -> { }
                        is StreamStatus.NotFound -> actionConsumer.onAction(StreamAction.FindStream(hostAddress, streamId, 2000L))
                    }

                    components.placeholderState.let { state ->
                        with(placeHolder) {
                            // The placeholder is hidden only while isStreaming is true.
                            isGone = components.streamState.isStreaming
                            setImageDrawable(ContextCompat.getDrawable(context, state.placeholderSource.resId))
                            // A null scaleType throws inside the collector. This ends collection
                            // and runs the onCompletion detach.
                            scaleType = state.scaleType ?: throw IllegalArgumentException("Required value was null.")
                        }
                    }

                    // A non-null error is passed to errorDelegate with the root view on each
                    // emission that still carries it.
                    components.error?.let { errorDelegate.resolveError(binding.root, it)}

                    // The spinner shows only for NotFound, Searching, Ready and Created. With
                    // NotFound, both the spinner and the not found text are visible.
                    progress.isGone = components.streamState.status !is StreamStatus.NotFound &&
                            components.streamState.status !is StreamStatus.Searching &&
                            components.streamState.status !is StreamStatus.Ready &&
                            components.streamState.status !is StreamStatus.Created

                    // Searching, Stopped, Idle and Inactive keep the current text. For example,
                    // after NotFound and then Searching, the not found message stays.
                    streamInfo.text = when(val status = components.streamState.status) {
                        is StreamStatus.Ready -> getString(R.string.stream_connecting)
                        is StreamStatus.Created -> getString(R.string.stream_connecting)
                        is StreamStatus.Searching -> streamInfo.text.toString()
                        is StreamStatus.NotFound -> getString(R.string.stream_not_found)
                        is StreamStatus.Error -> getString(status.messageRes)
                        is StreamStatus.Stopped -> streamInfo.text.toString()
                        is StreamStatus.Started -> ""
                        else -> streamInfo.text.toString()
                    }

                    // The reconnect button shows only for Error.
                    streamReconnect.isVisible = components.streamState.status is StreamStatus.Error
                }
        }

        // A click sends StopStream(true). If that leads to a Stopped(true) status, the Stopped
        // branch above sends a new FindStream.
        streamReconnect.setOnClickListener { actionConsumer.onAction(StreamAction.StopStream(true)) }
    }

    /**
     * The caller supplies the binding, state and action consumer. The logger, application
     * properties and error delegate are injected.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(
            binding: CompStreamBinding,
            state: StateEmitter<StreamViewState>,
            actionConsumer: ActionConsumer<StreamAction>,
        ): StreamViewComponent
    }
}
