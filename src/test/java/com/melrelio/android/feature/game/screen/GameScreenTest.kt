package com.melrelio.android.feature.game.screen

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.melrelio.android.R
import com.melrelio.android.crashlyticsLogs
import com.melrelio.android.feature.game.screen.penalty.GameViewModel
import com.melrelio.android.feature.game.screen.penalty.landscape.gameButton.GameButtonViewState
import com.melrelio.android.feature.game.screen.penalty.rounds.GameRoundsAdapter
import com.melrelio.android.feature.game.screen.widget.fab.GameScoreView
import com.melrelio.domain.model.game.GameStatus
import com.melrelio.stubs.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import com.melrelio.android.game.R as GameR

/**
 * The live game screen from the program's start: the events tab's live event, the game feature,
 * the rivals (the user joins the first team) and the game of ARENA1 in landscape, on a new game of
 * the backend stand-in, which moves only by BackendStandIn.advance.
 */
@Config(qualifiers = "land")
class GameScreenTest : GameAppTest() {

    /**
     * Stays null until openGame builds the activity, and host throws before that.
     */
    private var feature: ActivityController<GameFeatureActivity>? = null
    private val host get() = feature!!.get()
    private val hostDestination get() = host.activityNavigation.currentDestination?.id
    /**
     * Looked up again on each access; the `!!` fails while the nav host has no primary fragment.
     */
    private val screen
        get() = (host.supportFragmentManager.findFragmentById(GameR.id.game_feature_nav_host) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
    /**
     * With the fragment's own store, the provider returns the GameViewModel the fragment already
     * uses; NewInstanceFactory would only be used if none existed.
     */
    private val penalty
        get() = ViewModelProvider(screen.viewModelStore, ViewModelProvider.NewInstanceFactory())[GameViewModel::class.java]
            .penaltyStateHolder.state.value
    private val button get() = penalty.gameButtonViewState
    /**
     * Throws when the view is absent; where a view may still be missing, the waits call
     * host.findViewById with `?.` instead.
     */
    private fun <V : View> find(id: Int): V = host.findViewById(id)!!
    private fun text(id: Int) = find<TextView>(id).text.toString()

    /** The aim pulses for ever: frames come with the looper's clock, not at once on each request. */
    @Before
    fun frames() = ShadowChoreographer.setPaused(true)

    @After
    fun closeFeature() {
        // Safe calls, so a test that failed before openGame still tears down without throwing.
        feature?.pause()?.stop()?.destroy()
    }

    private fun openGame() {
        startGame(ALICE, ALICE_PASSWORD)
        while (BackendStandIn.advance("ARENA1") != GameStatus.WaitingForPlayersToJoin.name) Unit
        launch()
        waitUntil { "Friday Night Penalties" in texts() }
        (view<View>(R.id.comp_event_highlighted).parent as View).performClick()
        // The activity is built from the intent that the event tap started, with its real extras.
        feature = Robolectric.buildActivity(GameFeatureActivity::class.java, nextStartedActivity()).setup()
        waitUntil { host.findViewById<View>(GameR.id.join_team1)?.isShown == true }
        find<View>(GameR.id.join_team1).performClick()
        waitUntil { hostDestination == GameR.id.game_fragment && host.findViewById<View>(GameR.id.goal_view)?.isShown == true }
    }

    /**
     * Returns the balance after the fee, for example 100 coins before joining becomes a label of
     * "80" and a return value of 80.
     */
    private fun joinGame(): Int {
        waitUntil { button is GameButtonViewState.GameCountDown.JoinPaidGame && text(GameR.id.coins_stats).isNotEmpty() }
        // The wait above guarantees a non-empty label, but toInt still throws on a non-numeric
        // one.
        val coins = text(GameR.id.coins_stats).toInt()
        press(find(GameR.id.game_button))
        waitUntil { text(GameR.id.coins_stats) == "${coins - 20}" }
        return coins - 20
    }

    /**
     * Binds the venue and the live penalty state for the shared helper.
     */
    private fun advanceTo(status: GameStatus) = advanceTo("ARENA1", status) { penalty }

    private fun aim() {
        // Aiming only works once the round takes targets, so the game is advanced there first.
        advanceTo(GameStatus.PlayersChoosingTarget)
        aim(find(GameR.id.goal_view)) { penalty }
    }

    private fun aimAndSend() {
        advanceTo(GameStatus.PlayersChoosingTarget)
        aimAndSend(find(GameR.id.goal_view), find(GameR.id.game_button)) { penalty }
    }

    /** The machine shoots at the goal's centre (where the player aimed) or wide of it, and scores. */
    private fun shoot(atTarget: Boolean) {
        // The shot is queued before advancing, so the machine's next shot uses it; 0.5 on the
        // first axis matches the goal's centre that press() touches.
        BackendStandIn.shootNext("ARENA1", if (atTarget) 0.5 else 0.95, 0.5, true)
        advanceTo(GameStatus.DisplayingResultScored)
    }

    @Test
    fun `J18 the user picks a team, lands on the game screen in landscape and pays the game's fee to join`() {
        openGame()
        assertTrue(find<View>(GameR.id.goal_view).isShown && find<View>(GameR.id.rounds).isShown)
        joinGame()
        waitUntil { button is GameButtonViewState.GameCountDown.GameJoined }
    }

    @Test
    fun `J20 the player aims on the goal round by round, buys an ability, uses an extra life and sees the game-end panel`() {
        openGame()
        // The balance after the fee is the base for checking the ability's price later.
        val coins = joinGame()

        aimAndSend()
        shoot(atTarget = true)
        val score = find<GameScoreView>(GameR.id.fab_stats)
        // The score widget's own state shows the first goal and points above zero.
        waitUntil { score.state.goals == 1 && score.state.points > 0 }
        advanceTo(GameStatus.DisplayingResultStats)
        advanceTo(GameStatus.DisplayingRoundNumber)
        val rounds = find<RecyclerView>(GameR.id.rounds).adapter as GameRoundsAdapter
        // single() fails unless exactly one round is marked current, and that round must be round
        // 2.
        waitUntil { rounds.differ.currentList.single { it.isCurrentRound }.gameRound.roundNumber.value == 2 }

        // The pre-pump from the abilities panel (compact, then full).
        find<View>(GameR.id.compact_background).performClick()
        waitUntil { find<View>(GameR.id.abilities_full).isShown }
        // An ability the player can buy is drawn at full opacity, unlike a disabled one.
        assertEquals(1f, find<View>(GameR.id.product_prepump).findViewById<View>(GameR.id.buy_button).alpha)
        find<View>(GameR.id.product_prepump).findViewById<View>(GameR.id.clipping_background).performClick()
        // Buying the pre-pump lowers the shown balance by 5, for example from 80 to 75.
        waitUntil { text(GameR.id.coins_stats) == "${coins - 5}" }

        // Out in round 2, back in with an extra life; out again in round 3, with no second one.
        aimAndSend()
        shoot(atTarget = false)
        // A miss with an extra life on offer turns the game button into the extra-life offer.
        waitUntil { button is GameButtonViewState.ExtraLife }
        press(find(GameR.id.game_button))
        // The extra-life count turns to "1" and the button leaves the offer, which shows the life
        // was used.
        waitUntil { text(GameR.id.extra_live_stats) == "1" && button !is GameButtonViewState.ExtraLife }
        advanceTo(GameStatus.DisplayingResultStats)
        aimAndSend()
        shoot(atTarget = false)
        advanceTo(GameStatus.DisplayingResultStats)
        // The panel may not be inflated yet, so the lookup is nullable.
        waitUntil { host.findViewById<View>(GameR.id.game_end_panel_title)?.isShown == true }
        assertTrue(text(GameR.id.game_end_panel_title).isNotBlank() && text(GameR.id.game_end_panel_description).isNotBlank())
        // Out in round 3, whose reward is points: the coins' gold hexagon stays hidden.
        assertFalse(find<View>(GameR.id.game_end_hexagon_gold).isVisible)
    }

    @Test
    fun `a target sent after the aiming time is refused, and the screen says so`() {
        openGame()
        joinGame()
        aim()
        // The round closes its targets before the screen hears of it.
        BackendStandIn.advance("ARENA1")
        BackendStandIn.advance("ARENA1")
        // The target is sent after the two advances have already closed the round's targeting.
        press(find(GameR.id.game_button))
        waitUntil { "Targets are taken while the players choose them" in texts(host.window.decorView) }
    }

    @Test
    fun `J21 the game screen plays the venue's stream, found at the stream manager, up to the SDK's licence refusal`() {
        // Counts the logs written so far, so only logs from this test's game are searched.
        val logged = crashlyticsLogs().size
        openGame()
        waitUntil { crashlyticsLogs().drop(logged).any { "StreamConnectionEvent: LICENSE_ERROR" in it } }
        // After the licence error the stream label still shows the connecting text, and the
        // placeholder image stays visible.
        assertEquals(app.getString(R.string.stream_connecting), text(R.id.tv_stream_info))
        assertTrue(find<View>(R.id.im_placeholder).isShown)
    }

    @Test
    fun `J22 the game screen's chat shows the venue's messages, sends one and counts the slow mode down`() {
        openGame()
        // The venue's chat messages reach the screen even before the chat panel is opened.
        waitUntil { "Out of coins again, watching today." in texts(host.window.decorView) }
        find<View>(GameR.id.chat_icon).performClick()
        val input = find<EditText>(GameR.id.input)
        input.setText("Good luck all")
        // The send button appears only after the input has text.
        waitUntil { find<View>(GameR.id.fab_send).isShown }
        find<View>(GameR.id.fab_send).performClick()
        waitUntil { "Good luck all" in texts(find(GameR.id.messages)) }
        // Slow mode disables the input and counts down in its hint.
        waitUntil { input.hint.startsWith("Next message in") && !input.isEnabled }
    }
}
