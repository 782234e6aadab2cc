/*
 * Tests the game screen's live stream against the real player. stream() signs in, launches the app
 * and loads the game feature, then builds a StreamStateHolder and a view component through the
 * feature's Dagger factory providers. It binds the component to the holder's state and only then
 * sends Init. Each test polls the holder's state with waitUntil and reads the player's private
 * r5Stream field by reflection. That field lets a test read the SDK stream's scale mode or send it
 * connection events as the SDK would. subscribers() reads the repository's active subscriber count
 * so a test can compare it before and after playing.
 */
package com.melrelio.android.feature.game.screen.stream

import android.view.LayoutInflater
import android.view.View
import com.melrelio.android.R
import com.melrelio.android.extensions.ScreenOrientation
import com.melrelio.android.feature.game.databinding.CompStreamBinding
import com.melrelio.android.feature.game.di.DaggerGameFeatureComponent
import com.melrelio.android.feature.game.feature.gameFeatureComponent
import com.melrelio.android.feature.game.screen.GameAppTest
import com.melrelio.android.feature.game.screen.StreamInput
import com.melrelio.android.feature.game.screen.stream.player.StreamConnectionEvent
import com.melrelio.android.features.GameFeature
import com.melrelio.android.features.common.FeatureManager
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import com.melrelio.domain.Either
import com.veldano.streaming.R5Stream
import com.veldano.streaming.event.R5ConnectionEvent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The game screen's live video: the stream holder and view as the game feature's component builds
 * them, bound the way GameFragment binds them (to the activity in place of the fragment), over
 * the real player and SDK.
 */
class StreamTest : GameAppTest() {

    /**
     * Takes the first emission only; the cast throws ClassCastException if the repository answers
     * with anything other than Either.Value, and a null count is read as 0.
     */
    private fun subscribers() = runBlocking {
        (component.gameRepository.activeSubscriberCount("ARENA1").first() as Either.Value).value ?: 0
    }

    /** Signs in, starts the app, loads the game feature and shows the stream of [streamName] as the game screen does. */
    private fun stream(streamName: String): Pair<StreamStateHolder, CompStreamBinding> {
        // Sign-in, launch and the feature request run in this order before the feature's component
        // is cast; the factories are then reached through its generated provider fields.
        signIn()
        launch()
        FeatureManager.getFeature(GameFeature::class, component)
        val feature = app.gameFeatureComponent as DaggerGameFeatureComponent
        val holder = feature.factoryProvider15.get().create(scope, StreamInput("127.0.0.1", streamName, true), ScreenOrientation.PORTRAIT)
        // Inflated with no parent, so the view stays detached from the activity's hierarchy and is
        // only read back through the binding.
        val binding = CompStreamBinding.bind(LayoutInflater.from(activity).inflate(R.layout.comp_stream, null))
        // The owner hands out the activity as the component's lifecycle owner, so the bound
        // component lives and stops with the activity.
        val owner = object : ComponentOwner { override val componentLifecycleOwner = activity }
        feature.factoryProvider14.get().create(owner, binding, holder, holder) bindTo holder.state
        // Init is sent last, after the component is bound to holder.state.
        holder.onAction(StreamAction.Init(ScreenOrientation.PORTRAIT))
        return holder to binding
    }

    @Test
    fun `the stream is looked up at the stream manager and its play ends at the licence refusal`() {
        // Read before the stream starts, so the later assertion sees exactly one added subscriber.
        val before = subscribers()
        val (holder, binding) = stream("ARENA1")

        waitUntil { holder.state.value.streamState.connectionEvent == StreamConnectionEvent.LICENSE_ERROR }
        assertEquals(StreamStatus.Ready("127.0.0.1"), holder.state.value.streamState.status)
        assertEquals(before + 1, subscribers())
        // The status is already Ready while the view still shows the connecting text and
        // placeholder, because play stops at the licence error.
        assertEquals(app.getString(R.string.stream_connecting), binding.tvStreamInfo.text.toString())
        assertEquals(View.VISIBLE, binding.imPlaceholder.visibility)
        // The scale mode follows the orientation: 1 after Init in portrait, 0 once the rotation
        // action switches to landscape.
        assertEquals(1, playing(holder).scaleMode)
        holder.onAction(StreamAction.ChangeScreenRotation(ScreenOrientation.LANDSCAPE))
        assertEquals(0, playing(holder).scaleMode)
    }

    @Test
    fun `a stream the manager doesn't know shows its text and is searched again`() {
        val (holder, binding) = stream("NOPE")
        val statuses = mutableListOf<StreamStatus>()
        // Collects every status the holder emits, so the order of statuses can be checked
        // afterwards.
        scope.launch { holder.state.collect { statuses += it.streamState.status } }

        waitUntil { binding.tvStreamInfo.text.toString() == app.getString(R.string.stream_not_found) }
        // A second Searching shows that the search ran again after NotFound.
        waitUntil { statuses.count { it == StreamStatus.Searching } == 2 }
        // The status right after the first Searching must be NotFound; indexOf cannot return -1
        // here, because the wait above already found two Searching entries.
        assertEquals(StreamStatus.NotFound, statuses[statuses.indexOf(StreamStatus.Searching) + 1])
    }

    @Test
    fun `a timeout from the SDK stops the stream to reconnect`() {
        val (holder, _) = stream("ARENA1")
        waitUntil { holder.state.value.streamState.connectionEvent == StreamConnectionEvent.LICENSE_ERROR }

        // Calls the SDK stream's listener directly with the TIMEOUT event's value, as the SDK
        // would report it.
        playing(holder).onConfigurationStatus(R5ConnectionEvent.TIMEOUT.value(), "")

        waitUntil { holder.state.value.streamState.connectionEvent == StreamConnectionEvent.TIMEOUT }
        assertEquals(StreamStatus.Stopped(true), holder.state.value.streamState.status)
    }

    /** The SDK stream the holder's player plays. */
    private fun playing(holder: StreamStateHolder) =
        holder.streamPlayer.javaClass.getDeclaredField("r5Stream").apply { isAccessible = true }.get(holder.streamPlayer) as R5Stream
}
