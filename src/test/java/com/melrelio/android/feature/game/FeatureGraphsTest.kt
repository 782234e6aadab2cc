/*
 * Checks the navigation graphs' wiring without any UI. navController builds a NavController whose
 * "fragment" and "dialog" navigators only record the destination, so navigating just pushes
 * back-stack entries and creates no fragment. Each test navigates with the generated Directions
 * classes and reads the arguments back with the generated Args.fromBundle from the current entry,
 * so a renamed argument or a removed action makes navigate or fromBundle throw. The game test
 * walks from progress through rivals, game, the event detail dialog and the full-screen player to
 * the global destinations, and the scouting test checks what is left on the back stack after going
 * back to the intro.
 */
package com.melrelio.android.feature.game

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.melrelio.android.feature.game.screen.EventInput
import com.melrelio.android.feature.game.screen.GameFragmentArgs
import com.melrelio.android.feature.game.screen.GameFragmentDirections
import com.melrelio.android.feature.game.screen.StreamInput
import com.melrelio.android.feature.game.screen.event.leaders.dialog.EventDetailBottomSheetDialogArgs
import com.melrelio.android.feature.game.screen.rivals.RivalsFragmentDirections
import com.melrelio.android.feature.game.screen.scouting.entry.ScoutingEntryFragmentDirections
import com.melrelio.android.feature.game.screen.scouting.game.ScoutingGameFragmentArgs
import com.melrelio.android.feature.game.screen.scouting.game.ScoutingGameFragmentDirections
import com.melrelio.android.feature.game.screen.scouting.intro.ScoutingIntroFragmentArgs
import com.melrelio.android.feature.game.screen.scouting.intro.ScoutingIntroFragmentDirections
import com.melrelio.android.feature.game.screen.videoPlayer.GameFullScreenPlayerFragmentArgs
import com.melrelio.android.game.R
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Robolectric supplies the application context that NavController needs to inflate graphs from
 * resources.
 */
@RunWith(RobolectricTestRunner::class)
class FeatureGraphsTest {

    // stands for the fragment and dialog navigators: it only records the destination
    private class RecordingNavigator(private val name: String) : Navigator<NavDestination>() {
        /**
         * Destinations are created under the navigator's own name, matching the "fragment" or
         * "dialog" name it is registered with.
         */
        override fun createDestination() = NavDestination(name)
        /**
         * Returning the destination tells NavController that navigation happened, so it adds a
         * back-stack entry carrying the arguments.
         */
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, extras: Navigator.Extras?) =
            destination
        /**
         * Returning true lets NavController pop its entries, which the scouting test needs for
         * popBackStack.
         */
        override fun popBackStack() = true
    }

    /**
     * args become the start destination's arguments, which the scouting graph's entry screen
     * needs.
     */
    private fun navController(graph: Int, args: Bundle? = null) =
        NavController(RuntimeEnvironment.getApplication()).apply {
            // Both navigators are registered before setGraph, because setting the graph navigates
            // straight to the start destination by its navigator's name.
            navigatorProvider.addNavigator("fragment", RecordingNavigator("fragment"))
            navigatorProvider.addNavigator("dialog", RecordingNavigator("dialog"))
            setGraph(graph, args)
        }

    /**
     * Throws if the back stack is empty or the current entry carries no arguments.
     */
    private val NavController.args get() = currentBackStackEntry!!.arguments!!

    @Test
    fun `the game graph starts at progress and leads where the game code navigates`() {
        val nav = navController(R.navigation.nav_feature_game)
        // findNode returns null for an id that is not in the graph, so the `!!` fails the test.
        val progress = nav.graph.findNode(R.id.progress_fragment)!!
        assertEquals(R.id.progress_fragment, nav.currentDestination!!.id)
        // These actions are only checked for existence on the progress node, not followed.
        listOf(
            R.id.action_progressFragment_to_verificationRequestFragment,
            R.id.action_progressFragment_to_event_detail_fragment,
            R.id.action_progressFragment_to_gameFragment,
        ).forEach { assertNotNull(progress.getAction(it)) }

        // ActionOnlyNavDirections carries only an id and no arguments.
        nav.navigate(ActionOnlyNavDirections(R.id.action_progress_fragment_to_rivalsFragment))
        // The dates and numbers are arbitrary; only equality after the bundle round trip is
        // checked.
        val eventInput = EventInput(4L, "venue", LocalDateTime.MIN, LocalDateTime.MAX, 10)
        nav.navigate(RivalsFragmentDirections.rivalsToGameFragment(eventInput, StreamInput("host", "venue", true)))
        // fromBundle reads the argument back out of the entry's bundle, and equality shows the
        // value survived the round trip.
        assertEquals(eventInput, GameFragmentArgs.fromBundle(nav.args).eventInput)
        nav.navigate(GameFragmentDirections.actionGameFragmentToEventDetailBottomSheetDialog(4L))
        assertEquals(4L, EventDetailBottomSheetDialogArgs.fromBundle(nav.args).eventId)
        nav.navigate(NavFeatureGameDirections.actionGameFullScreenPlayer("video"))
        assertEquals("video", GameFullScreenPlayerFragmentArgs.fromBundle(nav.args).videoId)
        // The list mixes an action id with destination ids; NavController resolves either kind
        // from the current destination, so each one must be reachable from the one before it.
        listOf(R.id.action_global_missing_names_fragment, R.id.low_balance_fragment, R.id.store_fragment, R.id.how_to_play)
            .forEach { nav.navigate(ActionOnlyNavDirections(it)) }
        // The last navigation wins, so how_to_play is on top.
        assertEquals(R.id.how_to_play, nav.currentDestination!!.id)
    }

    @Test
    fun `the scouting graph goes from entry to intro, to a game and back to intro`() {
        // The graph's start destination takes roomId and gameEntryFee as start arguments, for
        // example room 7 with a fee of 3.
        val nav = navController(R.navigation.scouting_graph, bundleOf("roomId" to 7L, "gameEntryFee" to 3))
        val entry = nav.currentDestination!!
        listOf(R.id.action_missing_names_fragment, R.id.action_verification_request_fragment)
            .forEach { assertNotNull(entry.getAction(it)) }

        nav.navigate(ScoutingEntryFragmentDirections.actionIntroFragment(7L, 3))
        // The Args classes compare by value, so the room and fee must come through unchanged.
        assertEquals(ScoutingIntroFragmentArgs(7L, 3), ScoutingIntroFragmentArgs.fromBundle(nav.args))
        nav.navigate(ScoutingIntroFragmentDirections.ScoutingGameFragment(1L, "venue", 7L, 3))
        assertEquals(ScoutingGameFragmentArgs(1L, "venue", 7L, 3), ScoutingGameFragmentArgs.fromBundle(nav.args))
        nav.navigate(ScoutingGameFragmentDirections.scoutingIntroFragment(7L, 3))
        // Records the intro's id so the pop below can be checked against it.
        val intro = nav.currentDestination!!.id
        // Store is pushed on top of the intro only to be popped again.
        nav.navigate(ActionOnlyNavDirections(R.id.store_fragment))
        nav.popBackStack()
        // Popping the store returns to the intro.
        assertEquals(intro, nav.currentDestination!!.id)
        // the entry screen and the finished game are gone: back from the intro leaves the room
        nav.popBackStack()
        assertNull(nav.currentDestination)
    }
}
