/*
 * Binds the stream layout to a StreamViewState and turns status changes into StreamAction calls,
 * forming a loop: Idle requests FindStream, Ready requests Play, and NotFound or a reconnecting
 * Stopped retry the search after 2000 ms. Entering Started launches a coroutine that waits the
 * remote-config rendering timeout and, if the state still reports started, bumps the monitor
 * metric and stops the stream with RENDER_TIMEOUT. The player from the StreamProvider is attached
 * to the video view in init and detached in onDestroy, which also stops the monitor started at
 * construction. Each render also sets the placeholder, progress bar, info text and reconnect
 * button from the same state.
 */
package com.melrelio.android.feature.game.screen.stream

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import com.melrelio.android.R
import com.melrelio.android.extensions.ScreenOrientation
import com.melrelio.android.extensions.screenOrientation
import com.melrelio.android.feature.game.databinding.CompStreamBinding
import com.melrelio.android.feature.game.screen.stream.player.StreamProvider
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import com.melrelio.domain.ApplicationProperties
import com.melrelio.domain.analytics.performance.StreamRenderingTimeoutErrorMonitor
import com.melrelio.tools.RemoteConfig
import com.melrelio.tools.logger.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Assisted parameters are supplied through Factory.create at creation time; the remaining ones are
 * injected by Dagger.
 */
class StreamViewComponent @AssistedInject constructor(
    @Assisted componentOwner: ComponentOwner,
    @Assisted override val binding: CompStreamBinding,
    @Assisted actionConsumer: ActionConsumer<StreamAction>,
    @Assisted streamProvider: StreamProvider,
    private val applicationProperties: ApplicationProperties,
    private val errorDelegate: ErrorDelegate,
    private val trace: StreamRenderingTimeoutErrorMonitor,
    private val remoteConfig: RemoteConfig
) : UiComponent<StreamViewState>(componentOwner) {

    /**
     * Kept as properties so the reconnect click listener and the timeout coroutine can reach them
     * after construction.
     */
    private val actionConsumer: ActionConsumer<StreamAction> = actionConsumer
    private val streamProvider: StreamProvider = streamProvider

    /**
     * The debug overlay on the video view is shown only when applicationProperties.shouldLog is
     * true.
     */
    private val videoView = binding.rvvStream.apply {
        showDebugView(applicationProperties.shouldLog)
    }
    private val placeHolder: ImageView = binding.imPlaceholder
    private val streamTopGuideline: Guideline = binding.topGuideline
    private val progress: ProgressBar = binding.progress
    private val streamInfo: TextView = binding.tvStreamInfo
    private val streamReconnect: TextView = binding.tvReconnect

    /**
     * Starts the rendering-timeout monitor, which onDestroy stops, so the pair brackets the
     * component's lifetime.
     */
    init {
        trace.start()
        ViewCompat.setOnApplyWindowInsetsListener(streamTopGuideline, ::applyTopInsetToGuideline)
        // The reconnect button is visible only in Error status, and tapping it requests a Stop
        // with RECONNECT_REQUESTED rather than a new search.
        streamReconnect.setOnClickListener {
            this.actionConsumer.onAction(StreamAction.Stop(StreamAction.Stop.Reason.RECONNECT_REQUESTED))
        }
        // Hands the video view to the player; onDestroy passes null to release it.
        streamProvider.streamPlayer.view(videoView)
    }

    /**
     * Runs once per entry into Started. With a 10 s timeout, if isStarted is still true 10 s
     * later, the error is logged, the metric rises by 1 and a RENDER_TIMEOUT stop is sent; if
     * isStarted has turned false by then, nothing happens.
     */
    private suspend fun startTimerForRendering() {
        delay(remoteConfig.streamRenderingTimeout.toMillis())
        // The state may be null, and the comparison with true treats null as not started.
        val stillStarted = state?.streamState?.isStarted == true
        if (stillStarted) {
            Logger.instance.e("Rendering timeout ${remoteConfig.streamRenderingTimeout.seconds}s", null)
            trace.incrementMetric(1)
            actionConsumer.onAction(StreamAction.Stop(StreamAction.Stop.Reason.RENDER_TIMEOUT))
        }
    }

    /**
     * In portrait the guideline moves down by the system-bar top inset so the stream clears the
     * status bar; otherwise it sits at 0. A 24 px top inset puts the guideline at 24 px in
     * portrait.
     */
    fun applyTopInsetToGuideline(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (context.resources.configuration.screenOrientation()) {
            ScreenOrientation.PORTRAIT -> {
                streamTopGuideline.setGuidelineBegin(
                    insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
                )
            }
            else -> streamTopGuideline.setGuidelineBegin(0)
        }
        return insets
    }

    @AssistedFactory
    interface Factory {
        fun create(
            componentOwner: ComponentOwner,
            binding: CompStreamBinding,
            actionConsumer: ActionConsumer<StreamAction>,
            streamProvider: StreamProvider
        ): StreamViewComponent
    }

    /**
     * Detaches the player from the view and closes the monitor opened in init.
     */
    override fun onDestroy() {
        streamProvider.streamPlayer.view(null)
        trace.stop()
    }

    /**
     * Actions fire only on a status change, while the visual updates below run on every render.
     */
    override fun onRender(state: StreamViewState, prevState: StreamViewState?) {

        // From Started on the view is shown (under the placeholder), so its renderer has a surface
        // to draw the first frame on.
        val isVideoGone = when (state.streamState.status) {
            is StreamStatus.Searching -> true
            is StreamStatus.Ready -> true
            else -> false
        }
        videoView.isGone = isVideoGone

        with(state) {
            // An Inactive status, or one equal to the previous status, triggers no action. On the
            // first render prevState is null, so any non-Inactive status counts as a change.
            // Data-class statuses compare by value, so Stopped(true) after Stopped(false) is a
            // change.
            if (streamState.status != prevState?.streamState?.status && streamState.status !is StreamStatus.Inactive) {
                when (streamState.status) {
                    is StreamStatus.Idle -> {
                        // Idle starts a search at once, with a delay of 0.
                        actionConsumer.onAction(StreamAction.FindStream(host, streamName, 0))
                    }
                    is StreamStatus.Searching -> {
                        // nothing
                    }
                    is StreamStatus.Ready -> {
                        actionConsumer.onAction(
                            StreamAction.Play(
                                serverAddress = streamState.status.serverAddress,
                                streamName = streamName,
                                scaleMode = streamState.scaleMode
                            )
                        )
                    }
                    is StreamStatus.Started -> {
                        // The timer runs in the lifecycle's coroutine scope, so it is cancelled
                        // with the component, and each new entry into Started launches another
                        // one.
                        lifecycleRegistry.coroutineScope.launch { startTimerForRendering() }
                    }
                    is StreamStatus.Rendering -> {
                        // nothing
                    }
                    is StreamStatus.Stopped -> {
                        // Only a Stopped flagged for reconnect searches again, after 2000 ms;
                        // otherwise the stream stays stopped.
                        if (streamState.status.reconnect) {
                            actionConsumer.onAction(StreamAction.FindStream(host, streamName, delayInMillis = 2000L))
                        }
                    }
                    is StreamStatus.Error -> {
                        // nothing
                    }
                    is StreamStatus.NotFound -> {
                        // Because equal statuses are skipped above, another retry happens only if
                        // the status leaves NotFound in between, for example through Searching.
                        actionConsumer.onAction(StreamAction.FindStream(host, streamName, delayInMillis = 2000L))
                    }
                    StreamStatus.Inactive -> {
                        // nothing
                    }
                }
            }

            // The placeholder covers the video until isRendering becomes true.
            val isVisiblePlaceholder = !streamState.isRendering
            placeHolder.isVisible = isVisiblePlaceholder
            // The drawable is reloaded from its resource id on every render, whether or not it
            // changed.
            placeHolder.setImageDrawable(
                AppCompatResources.getDrawable(
                    placeHolder.context,
                    placeholderState.placeholderSource.resId
                )
            )

            // requireNotNull throws IllegalArgumentException when the placeholder state has no
            // scale type.
            placeHolder.scaleType = requireNotNull(placeholderState.scaleType)

            // The error is passed to the delegate on every render where it is non-null, not only
            // when it first appears.
            if (error != null) {
                errorDelegate.resolveError(binding.root, error)
            }

            // The spinner shows while the stream is being looked for or connected (NotFound,
            // Searching, Ready, Started) and hides in every other status.
            progress.isGone = when (streamState.status) {
                StreamStatus.NotFound, StreamStatus.Searching, is StreamStatus.Ready, StreamStatus.Started -> false
                else -> true
            }

            // Starts from the current text, so Searching, Idle, Stopped and Inactive keep whatever
            // was shown last; going from Error to Stopped leaves the error message on screen.
            streamInfo.text = streamInfo.text.toString().let { status ->
                when (streamState.status) {
                    is StreamStatus.Searching -> {
                        status
                    }
                    is StreamStatus.Ready -> {
                        getString(R.string.stream_connecting)
                    }
                    is StreamStatus.Started -> {
                        getString(R.string.stream_connecting)
                    }
                    is StreamStatus.Rendering -> {
                        ""
                    }
                    is StreamStatus.Error -> {
                        getString(streamState.status.messageRes)
                    }
                    StreamStatus.NotFound -> {
                        getString(R.string.stream_not_found)
                    }
                    else -> {
                        status
                    }
                }
            }
            streamReconnect.isGone = streamState.status !is StreamStatus.Error
        }
    }
}
