/*
 * Tests the leaderboard tab on the home screen after sign-in. It checks the leader rows and the
 * user's own row, labelled "You", then opens the time-frame sheet and picks this week. The new
 * rows must show the week's reward text.
 */
package com.melrelio.android.screen.home.leaderboard

import android.view.View
import android.widget.TextView
import com.melrelio.android.R
import com.melrelio.android.screen.home.HomeTest
import org.junit.Assert.assertEquals
import org.junit.Test

class LeaderboardFragmentTest : HomeTest() {

    @Test
    fun `the leaderboard shows the leaders and my row, and the time-frame sheet changes the time frame`() {
        signIn()
        launch()
        // The view with the leaderboard destination's id is clicked to open the tab.
        view<View>(R.id.leaderboard_fragment).performClick()
        waitUntil { homeDestination == R.id.leaderboard_fragment }
        val me = view<View>(R.id.comp_leader_me)
        waitUntil { texts().containsAll(listOf("All time", "A. Keeper", "B. Striker")) }
        assertEquals("You", me.findViewById<TextView>(R.id.name).text)

        view<View>(R.id.time_frame_filter).performClick()
        waitUntil { homeDestination == R.id.time_frame_filter_dialog }
        // The sheet just shown is the last fragment in the home host's child manager.
        homeHost.childFragmentManager.fragments.last().requireView().findViewById<View>(R.id.this_week).performClick()
        // this week's leaders get its rewards
        waitUntil { texts().containsAll(listOf("This week", "gets", "200")) }
    }
}
