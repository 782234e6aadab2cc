/*
 * Tests the home screen's events tab after sign-in. It checks the coin count from the signed-in
 * user, both event lists, and that an upcoming card starts GameFeatureActivity with its event id.
 * A past card navigates to the leaders screen inside the home navigation. A second test navigates
 * straight to a past event's detail and expects the leaderboard text even though the details fail
 * to load.
 */
package com.melrelio.android.screen.home.events

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.melrelio.android.R
import com.melrelio.android.feature.game.screen.GameFeatureActivity
import com.melrelio.android.screen.home.HomeTest
import com.melrelio.android.screen.home.events.past.PastEventsFragment
import org.junit.Assert.assertEquals
import org.junit.Test

class EventsFragmentTest : HomeTest() {

    @Test
    fun `the events tab shows the coins, the highlighted event and both lists, and an upcoming event opens the game`() {
        // The coins shown must equal those of the user that signIn returns.
        val coins = signIn().coins
        launch()
        assertEquals(R.id.events_fragment, homeDestination)
        waitUntil { view<TextView>(R.id.coins).text == coins.toString() }

        waitUntil { "Friday Night Penalties" in texts() && "Scouting: Jan Wall" in texts() }
        val upcoming = view<RecyclerView>(R.id.events)
        waitUntil { upcoming.adapter!!.itemCount > 0 }
        upcoming.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.card).performClick()
        // Clicking an upcoming card starts a new activity rather than navigating inside home.
        val game = nextStartedActivity()!!
        assertEquals(GameFeatureActivity::class.java.name, game.component!!.className)
        assertEquals(6L, game.getLongExtra("eventId", 0))

        // Tab 1 is the past events list, whose fragment is created only after the tab is selected.
        view<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        // The elvis applies before the comparison, so a list not yet created counts as 0 items.
        waitUntil { pastList()?.adapter?.itemCount ?: 0 > 0 }
        pastList()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.card).performClick()
        waitUntil { homeDestination == R.id.event_detail_leaders_fragment }
    }

    @Test
    fun `an event whose details fail to load still shows its leaderboard`() {
        signIn()
        launch()
        waitUntil { homeDestination == R.id.events_fragment }
        // Navigates straight to the detail, without going through the list.
        homeHost.navController.navigate(EventsFragmentDirections.pastEventDetail(999))
        waitUntil { app.getString(R.string.leaderboard) in texts(view(R.id.event_details_recycler)) }
    }

    /**
     * Null until the current home fragment has a PastEventsFragment child with a view.
     */
    private fun pastList() = homeFragment.childFragmentManager.fragments.filterIsInstance<PastEventsFragment>()
        .firstOrNull()?.view?.findViewById<RecyclerView>(R.id.events)
}
