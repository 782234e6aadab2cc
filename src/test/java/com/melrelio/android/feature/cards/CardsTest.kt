package com.melrelio.android.feature.cards

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.melrelio.android.AppTest
import com.melrelio.android.R
import com.melrelio.android.feature.cards.screen.home.cardDetail.CardDetailFragment
import com.melrelio.android.feature.cards.screen.home.cards.MyGoalkeepersFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CardsTest : AppTest() {

    private val homeHost: NavHostFragment
        get() = fragment.childFragmentManager.findFragmentById(R.id.home_navigation_fragment) as NavHostFragment
    private val homeScreen: Fragment? get() = homeHost.childFragmentManager.primaryNavigationFragment
    private val cardsList: RecyclerView get() = view(R.id.goalkeeper_cards)
    private fun card(index: Int): View =
        cardsList.getChildAt(0).findViewById<RecyclerView>(R.id.cards_recycler).getChildAt(index)

    @Test
    fun `J15 alice opens the cards tab, filters her goalkeepers and opens a card`() {
        signIn()
        launch()
        view<View>(R.id.bottom_navigation_dark).findViewById<View>(R.id.cards_fragment).performClick()
        waitUntil { homeScreen is MyGoalkeepersFragment && cardsList.childCount > 0 && card(1) != null }
        assertTrue(texts(cardsList).containsAll(listOf("Jan", "Wall")))

        view<View>(R.id.filter).performClick()
        waitUntil { homeHost.childFragmentManager.fragments.any { it is DialogFragment } }
        val sheet = homeHost.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        sheet.dialog!!.findViewById<View>(R.id.in_progress).performClick()
        waitUntil { homeScreen is MyGoalkeepersFragment && view<android.widget.TextView>(R.id.filter).text.toString() == "In progress" && cardsList.childCount > 0 }

        card(0).findViewById<View>(R.id.card_template).performClick()
        waitUntil { homeScreen is CardDetailFragment && texts().any { it.startsWith("Expires in") } }
        view<View>(R.id.close_icon).performClick()
        waitUntil { homeScreen is MyGoalkeepersFragment }
        assertEquals(R.id.cards_fragment, homeHost.navController.currentDestination?.id)
    }
}
