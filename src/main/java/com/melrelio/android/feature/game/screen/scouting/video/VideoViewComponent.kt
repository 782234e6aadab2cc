/*
 * Renders a video view state into a player view and reports back through an action consumer. Each
 * render first passes any pending error to the error delegate and sends ConsumeError, then sets or
 * clears the player view's custom error message from the playback error map. As a lifecycle
 * observer, the component also attaches the provider's player to the view on start and detaches it
 * on stop. This means the player is bound to the view only between those two callbacks.
 */
package com.melrelio.android.feature.game.screen.scouting.video

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.melrelio.android.feature.game.databinding.CompVideoBinding
import com.melrelio.android.feature.game.screen.scouting.video.player.ConcatVideoPlayer
import com.melrelio.android.feature.game.screen.scouting.video.player.ConcatVideoPlayerProvider
import com.melrelio.android.game.R
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner

class VideoViewComponent(
        componentOwner: ComponentOwner,
        override val binding: CompVideoBinding,
        private val actionConsumer: ActionConsumer<VideoAction>,
        private val playerProvider: ConcatVideoPlayerProvider,
        private val errorDelegate: ErrorDelegate
) : UiComponent<VideoViewState>(
        componentOwner = componentOwner
), DefaultLifecycleObserver {

    init {
        // Registering here means onStart and onStop follow the component's lifecycle from
        // construction onward; without it the player would never be attached to the view.
        lifecycle.addObserver(this)
    }

    override fun onRender(state: VideoViewState, oldState: VideoViewState?) {

        state.error?.let {
            errorDelegate.resolveError(binding.root, state.error)
            // Sent right after the error is resolved so the consumer can clear it; while the error
            // stays in the state, every render resolves it again.
            actionConsumer.onAction(VideoAction.ConsumeError)
        }

        // An empty map clears any earlier message, so the view stops showing an error once every
        // playback error has been removed; Timeout and ConnectionUnavailable below map to the same
        // connection message.
        if (state.playbackErrorType.isEmpty()) {
            binding.playerView.setCustomErrorMessage(null)
        } else {
            // Shows the message of one of the current playback errors, picked at random
            binding.playerView.setCustomErrorMessage(
                    state.playbackErrorType
                            .values
                            .random()
                            .let { errorType ->
                                when (errorType) {
                                    is ConcatVideoPlayer.PlaybackErrorType.Source -> getString(R.string.app_could_not_load_data)
                                    is ConcatVideoPlayer.PlaybackErrorType.Renderer -> getString(R.string.rendering_error)
                                    is ConcatVideoPlayer.PlaybackErrorType.Timeout -> getString(R.string.insufficient_internet_connection_to_load_goalkeeper_video)
                                    is ConcatVideoPlayer.PlaybackErrorType.Remote -> getString(R.string.error)
                                    is ConcatVideoPlayer.PlaybackErrorType.Unexpected -> getString(R.string.unexpected_error)
                                    is ConcatVideoPlayer.PlaybackErrorType.ConnectionUnavailable -> getString(R.string.insufficient_internet_connection_to_load_goalkeeper_video)
                                }
                            }
            )
        }

    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // The view is attached only after the superclass has handled onStart.
        playerProvider.player.view(binding.playerView)
    }

    override fun onStop(owner: LifecycleOwner) {
        // Mirrors onStart in reverse order: null is passed before calling super, so the player is
        // unbound from the view while the component is stopped.
        playerProvider.player.view(null)
        super.onStop(owner)
    }

    /**
     * Takes four of the constructor's arguments; the error delegate is not among them, so an
     * implementation must supply it itself.
     */
    interface Factory {
        fun create(
                componentOwner: ComponentOwner,
                binding: CompVideoBinding,
                actionConsumer: ActionConsumer<VideoAction>,
                playerProvider: ConcatVideoPlayerProvider
        ): VideoViewComponent
    }
}
