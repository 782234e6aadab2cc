package com.melrelio.android.feature.game.screen.scouting

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.melrelio.android.AppTest
import com.melrelio.android.R
import com.melrelio.android.feature.game.screen.scouting.intro.ScoutingIntroFragment
import com.melrelio.android.screen.home.events.EventsFragment
import com.melrelio.android.screen.home.events.EventsFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date
import com.melrelio.android.game.R as GameR

class ScoutingTest : AppTest() {

    private val homeNavHost: NavHostFragment
        get() = fragment.childFragmentManager.findFragmentById(R.id.home_navigation_fragment) as NavHostFragment

    /** The screen the home tabs' navigation shows now. */
    private val homeScreen: Fragment? get() = homeNavHost.childFragmentManager.primaryNavigationFragment

    @Test
    fun `a signed-in user opens the scouting room, passes the user check, sees the card and joins its next game`() {
        signIn()
        launch()
        waitUntil { homeScreen is EventsFragment }
        // The room's next game (5002) opens for joining 18 s before it starts: the stand-in lists it as starting in 25 s.
        FirebaseFirestore.getInstance().collection("scoutingRooms").document("81").collection("upcomingGames").document("5002")
            .update(mapOf("gameStartsAt" to Timestamp(Date(System.currentTimeMillis() + 25_000))))
        // The events tab shows the room's card only while no upcoming event is highlighted (the
        // seed's live event is), so the room is opened as the card opens it.
        homeNavHost.navController.navigate(EventsFragmentDirections.scoutingRoom(roomId = 81, gameEntryFee = 5))

        waitUntil(15_000) { homeScreen is ScoutingIntroFragment && texts().containsAll(listOf("500", "Age", "Scouting progress")) }
        val button = view<View>(GameR.id.game_button)
        waitUntil(30_000) {
            button.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            "495" in texts()
        }
        assertEquals(GameR.id.scouting_intro, homeNavHost.navController.currentDestination?.id)
    }
}
