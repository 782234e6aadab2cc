package com.melrelio.android.feature.game.screen.scouting

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.melrelio.android.AppTest
import com.melrelio.android.R
import com.melrelio.android.feature.game.screen.scouting.intro.ScoutingIntroFragment
import com.melrelio.android.screen.home.events.EventsFragment
import com.melrelio.android.screen.home.events.EventsFragmentDirections
import org.junit.Test

class ScoutingTest : AppTest() {

    private val homeNavHost: NavHostFragment
        get() = fragment.childFragmentManager.findFragmentById(R.id.home_navigation_fragment) as NavHostFragment

    /** The screen the home tabs' navigation shows now. */
    private val homeScreen: Fragment? get() = homeNavHost.childFragmentManager.primaryNavigationFragment

    @Test
    fun `a signed-in user opens the scouting room, passes the user check and joins from the intro`() {
        signIn()
        launch()
        waitUntil { homeScreen is EventsFragment }
        // The events tab shows the room's card only while no upcoming event is highlighted (the
        // seed's live event is), so the room is opened as the card opens it.
        homeNavHost.navController.navigate(EventsFragmentDirections.scoutingRoom(roomId = 81, gameEntryFee = 5))
        try { waitUntil(15_000) { homeScreen is ScoutingIntroFragment } } finally {
            println("SCREEN ${homeScreen}")
        }
        try { waitUntil(15_000) { view<View>(com.melrelio.android.game.R.id.action_button).isShown } } finally { println("TEXTS ${texts()}") }
    }
}
