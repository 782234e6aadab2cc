package com.melrelio.android.feature.game.screen.scouting.video.player.impl

import android.content.Context
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.melrelio.android.feature.game.extensions.mediaSource
import com.melrelio.android.feature.game.screen.scouting.video.player.ConcatVideoPlayer
import com.melrelio.android.feature.game.screen.scouting.video.player.ConcatVideoPlayer.EventListener
import com.melrelio.android.feature.game.screen.scouting.video.player.ConcatVideoPlayer.PlaybackErrorType
import com.melrelio.android.feature.game.screen.scouting.video.player.ConcatVideoPlayer.PlaybackStatus
import com.melrelio.domain.analytics.performance.VideoFramesDropMonitor
import com.melrelio.domain.media.video.ConcatMediaSource
import com.melrelio.tools.logger.Logger
import com.melrelio.tools.reporter.CrashReporter
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume
import kotlin.math.max
import kotlin.system.measureTimeMillis
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

/**
 * ConcatVideoPlayer implementation based on ExoPlayer.
 *
 * The main idea is to have the double SimpleExoPlayer instances: one plays the current video
 * while the next video source is being buffered in the other one. Once the buffering is done,
 * and the playOffset has passed - the players are swapped.
 */
class ConcatDoubleVideoPlayer(
    eventListener: EventListener,
    context: Context,
    internal val trace: VideoFramesDropMonitor,
    private val dataSourceFactory: DataSource.Factory,
) : ConcatVideoPlayer {

    interface Factory {
        fun create(eventListener: EventListener): ConcatDoubleVideoPlayer
    }

    /**
     * Fixed two-slot list backed by a mutable list; setMediaSources swaps the slots, so slot 0
     * holds the player shown in the view and slot 1 is where the next source is prepared.
     */
    class DoublePlayerList(
        player1: SimpleExoPlayer,
        player2: SimpleExoPlayer
    ) : MutableList<SimpleExoPlayer> by mutableListOf(player1, player2)

    /**
     * Shared by both players, so dropped frames from either one feed the same trace.
     */
    private val analyticsListener = object : AnalyticsListener {
        override fun onDroppedVideoFrames(eventTime: AnalyticsListener.EventTime, droppedFrames: Int, elapsedMs: Long) {
            // Both values are Long, so the rate is truncated: 30 frames over 1000 ms reports 0,
            // and 2500 frames over 1000 ms reports 2. The guard avoids dividing by zero.
            if (elapsedMs > 0) trace.incrementMetric(droppedFrames / elapsedMs)
        }
    }

    internal val players = DoublePlayerList(exoPlayer(context), exoPlayer(context))
    /**
     * Keyed by player instance rather than by slot, so each entry stays with its player after the
     * slots are swapped.
     */
    internal val eventListeners: Map<SimpleExoPlayer, Player.EventListener>
    /**
     * Copy-on-write lets the player callbacks iterate while listeners are added or removed. It
     * starts with the listener passed to the constructor.
     */
    internal val listeners = CopyOnWriteArrayList(listOf(eventListener))
    private var view: PlayerView? = null

    init {
        eventListeners = players.associateWith { player ->
            val playerEventListener = object : Player.EventListener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    val newStatus = when (playbackState) {
                        Player.STATE_IDLE -> PlaybackStatus.IDLE
                        Player.STATE_BUFFERING -> PlaybackStatus.BUFFERING
                        Player.STATE_READY -> PlaybackStatus.READY
                        Player.STATE_ENDED -> PlaybackStatus.ENDED
                        else -> TODO()
                    }
                    // The slot is looked up when the callback fires, so a player created in slot 1
                    // reports slot 0 once it has been swapped in as the playing player.
                    listeners.forEach { it.onPlaybackStatusChanged(players.indexOf(player), newStatus) }
                }

                override fun onPlayerError(error: ExoPlaybackException) {
                    val playbackError = when (error.type) {
                        // Each error type is wrapped with its matching exception. Remote keeps the
                        // whole ExoPlaybackException.
                        ExoPlaybackException.TYPE_SOURCE -> PlaybackErrorType.Source(error.sourceException)
                        ExoPlaybackException.TYPE_RENDERER -> PlaybackErrorType.Renderer(error.rendererException)
                        ExoPlaybackException.TYPE_UNEXPECTED -> PlaybackErrorType.Unexpected(error.unexpectedException)
                        ExoPlaybackException.TYPE_REMOTE -> PlaybackErrorType.Remote(error)
                        else -> TODO()
                    }

                    Logger.e(playbackError.exception)
                    // The log line names the error subclass and the player's current slot.
                    CrashReporter.instance.log(
                        "${playbackError::class.simpleName} error occurred on players[${players.indexOf(player)}]: ${playbackError.exception}"
                    )

                    listeners.forEach { it.onPlayerError(players.indexOf(player), playbackError) }
                }
            }

            player.addListener(playerEventListener)
            playerEventListener
        }

        // Started once at construction, before either player has a source.
        trace.start()

        // Set created on each player
        listeners.forEach {
            // Each listener receives CREATED for slot 0 and then slot 1.
            for (i in players.indices) {
                it.onPlaybackStatusChanged(i, PlaybackStatus.CREATED)
            }
        }
    }

    private fun exoPlayer(context: Context): SimpleExoPlayer {
        return SimpleExoPlayer.Builder(context).build().apply {
            // Players do not start after prepare; setMediaSources turns playback on only after the
            // play offset has been honoured.
            playWhenReady = false
            addAnalyticsListener(analyticsListener)
        }
    }

    // Suspends until the player is ready or has failed with the given source
    private suspend fun setSuspendedMediaSource(
        player: SimpleExoPlayer,
        mediaSource: ConcatMediaSource
    ) = suspendCancellableCoroutine<Unit> { continuation ->
        val playerEventListener = object : Player.EventListener {
            // Removing itself before resuming keeps the continuation from being resumed a second
            // time by a later READY.
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    player.removeListener(this)
                    continuation.resume(Unit)
                }
            }

            // An error resumes normally instead of throwing. The persistent listener set up in
            // init is what reports the error to the listeners.
            override fun onPlayerError(error: ExoPlaybackException) {
                player.removeListener(this)
                continuation.resume(Unit)
            }
        }

        // Registered before prepare so a quick READY transition is not missed.
        player.addListener(playerEventListener)

        val source = mediaSource.mediaSource(dataSourceFactory)

        player.setMediaSource(source)
        player.prepare()

        // When withTimeout cancels the wait, the one-shot listener is detached.
        continuation.invokeOnCancellation { player.removeListener(playerEventListener) }
    }

    /**
     * Prepares the first source on the standby player and waits out its play offset. It then
     * starts that player, shows it, swaps the slots and queues the remaining sources on it.
     */
    override suspend fun setMediaSources(concatMediaSources: List<ConcatMediaSource>, prepareTimeout: Duration) {
        // An empty list returns at once and leaves the current playback untouched.
        val nextSource = concatMediaSources.firstOrNull() ?: return

        val player = players[1]
        val measuredTime =
            try {
                // measureTimeMillis records how long preparation took; that time is later
                // subtracted from the play offset.
                withTimeout(prepareTimeout.toMillis()) {
                    measureTimeMillis {
                        setSuspendedMediaSource(player, nextSource)
                    }
                }
            } catch (e: TimeoutCancellationException) {
                // On timeout the standby player is cleared and a Timeout error is reported for its
                // slot. No swap happens, so the current video keeps playing.
                player.stop()
                player.clearMediaItems()

                listeners.forEach { it.onPlayerError(players.indexOf(player), PlaybackErrorType.Timeout(e)) }

                return
            }

        val playerOffsetTimeMillis = nextSource.playOffset.toMillis()

        // Delay only positive values, which would mean that the video start should be delayed
        val delayMillis = max(playerOffsetTimeMillis - measuredTime, 0L)
        delay(delayMillis)
        player.playWhenReady = true

        // Change the view to always play the first player (which never stops and represents the playing video)
        view?.player = players[1]

        // Take the first player and move it to the last position
        val previousPlayer = players[0]
        // After the swap, the newly started player is in slot 0 and the previous one is in slot 1.
        players[0] = players[1]
        players[1] = previousPlayer

        // Halts the previous video. Its items are replaced by the next setMediaSources call when
        // it prepares the next source in slot 1.
        players[1].stop()

        // Queue the remaining sources on the playing player
        for (mediaSource in concatMediaSources.drop(1)) {
            // `player` still refers to the newly started instance, which is now in slot 0.
            player.addMediaSource(mediaSource.mediaSource(dataSourceFactory))
        }
    }

    override fun stop() {
        // Stops both players and clears their items. The slot order and the attached view are left
        // as they are.
        players.asSequence().forEach { player ->
            player.stop()
            player.clearMediaItems()
        }
    }

    override fun view(newView: PlayerView?) {
        // Passing the current view again does nothing. Otherwise the old view is detached before
        // the new one is bound to the player in slot 0.
        if (newView != view) {
            // Change to next view
            view?.player = null
            newView?.player = players[0]

            view = newView
        }
    }
}
