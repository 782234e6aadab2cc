/*
 * Drives the home screen's cards tab on a signed-in, launched app. The helpers open the tab, open
 * a card's detail and close it again, and each one waits on the home nav host's primary fragment
 * and on rendered views before it returns. The view accessors are getters, so they look up the
 * current view tree on each call and hold no stale views. cardsList is the outer list of
 * goalkeepers, cardRow is the inner recycler of its first row, and card(index) is a child of that
 * row. Tests must call openCardsTab first; openCard expects the list screen and closeCard the
 * detail screen.
 */
package com.melrelio.android.feature.cards

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrelio.android.AppTest
import com.melrelio.android.R
import com.melrelio.android.feature.cards.screen.home.cardDetail.CardDetailFragment
import com.melrelio.android.feature.cards.screen.home.cards.MyGoalkeepersFragment
import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.MyGoalkeepersItemViewComponent
import com.melrelio.android.screen.common.adapter.ViewComponentViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CardsTest : AppTest() {

    /**
     * The cast throws if the root fragment holds no NavHostFragment under this id.
     */
    private val homeHost: NavHostFragment
        get() = fragment.childFragmentManager.findFragmentById(R.id.home_navigation_fragment) as NavHostFragment
    /**
     * Null before the nav host has a primary fragment; the `is` checks in the waits are false for
     * null, so they keep waiting.
     */
    private val homeScreen: Fragment? get() = homeHost.childFragmentManager.primaryNavigationFragment
    private val cardsList: RecyclerView get() = view(R.id.goalkeeper_cards)
    /**
     * Only the first laid-out goalkeeper row is read, since getChildAt(0) is the first attached
     * child view, not a fixed adapter position.
     */
    private val cardRow: RecyclerView get() = cardsList.getChildAt(0).findViewById(R.id.cards_recycler)
    /**
     * Returns null when the row has fewer laid-out children than index + 1, which the waits use as
     * a readiness check.
     */
    private fun card(index: Int): View? = cardRow.getChildAt(index)

    /** Alice (goalkeeper 71: card 301 in progress, 302 claimed) opens the cards tab from home's bottom bar. */
    private fun openCardsTab() {
        signIn()
        launch()
        view<View>(R.id.bottom_navigation_dark).findViewById<View>(R.id.cards_fragment).performClick()
        // Waiting for card(1) makes sure both of the row's cards are laid out before the tests
        // index them with `!!`.
        waitUntil { homeScreen is MyGoalkeepersFragment && cardsList.childCount > 0 && card(1) != null }
    }

    private fun openCard(clicked: View) {
        clicked.performClick()
        // The detail screen counts as ready only once some visible text starts with "Expires in",
        // not as soon as the fragment is primary.
        waitUntil { homeScreen is CardDetailFragment && texts().any { it.startsWith("Expires in") } }
    }

    private fun closeCard() {
        view<View>(R.id.close_icon).performClick()
        // The second card has to be laid out again so that a following openCard(card(1)!!) finds
        // it.
        waitUntil { homeScreen is MyGoalkeepersFragment && card(1) != null }
    }

    @Test
    fun `J15 alice opens the cards tab, filters her goalkeepers and opens a card`() {
        openCardsTab()
        assertTrue(texts(cardsList).containsAll(listOf("Jan", "Wall")))

        view<View>(R.id.filter).performClick()
        waitUntil { homeHost.childFragmentManager.fragments.any { it is DialogFragment } }
        // single() fails if the filter tap left no dialog fragment or more than one.
        val sheet = homeHost.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        sheet.dialog!!.findViewById<View>(R.id.in_progress).performClick()
        // The filter button's label turns to "In progress" once the choice is applied, and the
        // non-empty list guarantees that card(0) exists for the next step.
        waitUntil { homeScreen is MyGoalkeepersFragment && view<android.widget.TextView>(R.id.filter).text.toString() == "In progress" && cardsList.childCount > 0 }

        // The tap goes to the card_template view inside the first card, not to the card's own root
        // view.
        openCard(card(0)!!.findViewById(R.id.card_template))
        closeCard()
        // Closing the detail pops back to the cards destination, not to some other tab.
        assertEquals(R.id.cards_fragment, homeHost.navController.currentDestination?.id)
    }

    @Test
    fun `a claimed card shows its card alone, a scouted one the lock and progress, a goalkeeper without cards keeps one span`() {
        openCardsTab()
        // The second card is the claimed one, so its detail shows the card without the lock.
        openCard(card(1)!!)
        assertTrue(view<View>(R.id.goalkeeper_card).isShown)
        // The lock is absent from the activity's hierarchy altogether, not merely hidden.
        assertNull(activity.findViewById(R.id.lock))
        closeCard()

        openCard(card(0)!!.findViewById(R.id.card_template))
        assertTrue(view<View>(R.id.lock).isShown)
        // The progress figures are shown as separate texts, each value next to its "/total" label.
        assertTrue(texts().containsAll(listOf("2", "/5", "60", "/200")))
        closeCard()

        val row = cardsList.getChildViewHolder(cardsList.getChildAt(0)) as ViewComponentViewHolder<*>
        val item = row.component as MyGoalkeepersItemViewComponent
        // The first row is re-rendered with a copy of its own state whose cards are emptied, so
        // only the card count changes.
        item.render(item.state!!.copy(cards = emptyList()))
        // With no cards the inner grid keeps a single span.
        assertEquals(1, (cardRow.layoutManager as GridLayoutManager).spanCount)
    }
}
