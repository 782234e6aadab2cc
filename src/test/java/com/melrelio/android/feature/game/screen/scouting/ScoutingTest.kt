package com.melrelio.android.feature.game.screen.scouting

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.melrelio.android.feature.game.screen.GameAppTest
import com.melrelio.android.R
import com.melrelio.android.feature.game.screen.scouting.game.ScoutingGameFragment
import com.melrelio.android.feature.game.screen.scouting.game.ScoutingGameViewModel
import com.melrelio.android.feature.game.screen.scouting.intro.ScoutingIntroFragment
import com.melrelio.android.feature.game.screen.widget.fab.GameScoreView
import com.melrelio.android.screen.home.events.EventsFragment
import com.melrelio.android.screen.home.events.EventsFragmentDirections
import com.melrelio.data.entity.firestore.VenueEntity
import com.melrelio.domain.model.game.GameStatus
import com.melrelio.stubs.backend.BackendStandIn
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.util.Date
import com.melrelio.android.game.R as GameR

class ScoutingTest : GameAppTest() {

    private val homeNavHost: NavHostFragment
        get() = fragment.childFragmentManager.findFragmentById(R.id.home_navigation_fragment) as NavHostFragment

    /** The screen the home tabs' navigation shows now. */
    private val homeScreen: Fragment? get() = homeNavHost.childFragmentManager.primaryNavigationFragment

    /** The screens animate for ever (the intro's button, the aim's pulse): frames come with the looper's clock. */
    @Before
    fun frames() = ShadowChoreographer.setPaused(true)

    /**
     * The user opens the scouting room from the events tab (as its card does), passes the user check and
     * sees the intro with the card and their [balance]; the room's next game is a new one of SCOUT1, which
     * moves only by BackendStandIn.advance.
     */
    private fun openRoom(email: String, password: String, balance: String) {
        startGame(email, password)
        while (BackendStandIn.advance("SCOUT1") != GameStatus.WaitingForPlayersToJoin.name) Unit
        launch()
        waitUntil { homeScreen is EventsFragment }
        // The room lists the new game as starting in 25 s: it opens for joining 18 s before.
        val venue = FirebaseFirestore.getInstance().collection("venues").document("SCOUT1").get()
        waitUntil { venue.isComplete }
        val gameId = venue.result!!.toObject(VenueEntity::class.java)!!.currentGame!!.gameId.toString()
        FirebaseFirestore.getInstance().collection("scoutingRooms").document("81").collection("upcomingGames").document(gameId)
            .update(mapOf("gameStartsAt" to Timestamp(Date(System.currentTimeMillis() + 25_000))))
        homeNavHost.navController.navigate(EventsFragmentDirections.scoutingRoom(roomId = 81, gameEntryFee = 5))
        waitUntil(15_000) { homeScreen is ScoutingIntroFragment && texts().containsAll(listOf(balance, "Age", "Scouting progress")) }
    }

    @Test
    fun `a user whose balance is below the entry fee is sent from the intro's game button to the store`() {
        openRoom("bob@example.com", "bob-pass-12", "0")
        waitUntil(30_000) { press(view(GameR.id.game_button)); homeNavHost.navController.currentDestination?.id == GameR.id.store_fragment }
    }

    @Test
    fun `J23 the intro's game button joins the next game for its fee and opens the scouting game, with the goalkeeper's video, a shot on the goal, the LED with the user's name, the game-end panel, and back asks before leaving`() {
        // Dave plays (Alice's card progress is the cards tests' seed).
        openRoom("dave@example.com", "dave-pass-12", "80")
        waitUntil(30_000) { press(view(GameR.id.game_button)); homeScreen is ScoutingGameFragment }
        waitUntil { texts().contains("75") }

        val screen = homeScreen!!
        val game = ViewModelProvider(screen.viewModelStore, ViewModelProvider.NewInstanceFactory())[ScoutingGameViewModel::class.java]
        val penalty = { game.penaltyStateHolder.state.value }
        fun advanceTo(status: GameStatus) = advanceTo("SCOUT1", status, penalty)
        // The goalkeeper's looping video is played from the backend's HLS address, which serves no media:
        // the player view shows the player's error.
        val video = (screen as ScoutingGameFragment).scoutingStateHolder.videoStateHolder.state
        waitUntil(15_000) { video.value.playbackErrorType.isNotEmpty() && texts(view(GameR.id.player_view)).isNotEmpty() }
        assertTrue(video.value.currentPlaylist!!.single().run { isLooping && uri.startsWith(System.getProperty("melrelio.baseUrl")!!) })

        // Round 1 (the LED shows from its number on): the player aims at the goal's centre and sends; the
        // machine scores there.
        advanceTo(GameStatus.DisplayingRoundNumber)
        advanceTo(GameStatus.PlayersChoosingTarget)
        aimAndSend(view(GameR.id.goal_view), view(GameR.id.game_button), penalty)
        BackendStandIn.shootNext("SCOUT1", 0.5, 0.5, true)
        advanceTo(GameStatus.DisplayingResultScored)
        val score = view<GameScoreView>(GameR.id.fab_stats)
        waitUntil { score.state.goals == 1 && score.state.points > 0 }

        // The LED loads the venue's page for the user's tokens, which names him.
        val led = view<View>(GameR.id.led)
        waitUntil { led.isShown }
        val page = URL(shadowOf(led as android.webkit.WebView).lastLoadedUrl).readText()
        assertTrue(page, "SCOUT1" in page && "Dave Loud" in page)

        // Round 2 passes without a target: he is out when the machine aims, nobody is left, the game
        // fails and the scouting game-end panel shows.
        advanceTo(GameStatus.PlayersChoosingTarget)
        advanceTo(GameStatus.MachineAiming)
        while (BackendStandIn.advance("SCOUT1") != GameStatus.GameFailed.name) Unit
        waitUntil { activity.findViewById<View>(GameR.id.game_end_panel_title)?.isShown == true }

        // Back asks through the leaving alert, and leaving closes the scouting room.
        activity.onBackPressedDispatcher.onBackPressed()
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(app.getString(GameR.string.are_you_sure_want_to_leave_session) in texts(alert.window!!.decorView))
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { homeScreen is EventsFragment }
    }
}
