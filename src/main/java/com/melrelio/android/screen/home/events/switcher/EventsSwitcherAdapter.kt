/*
 * Supplies the fragments for the events ViewPager2, with one page per HomeEventsPage value.
 */
package com.melrelio.android.screen.home.events.switcher

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melrelio.android.screen.home.events.HomeEventsPage
import com.melrelio.android.screen.home.events.past.PastEventsFragment
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventsFragment

class EventsSwitcherAdapter(
    val fragmentManager: FragmentManager,
    val classLoader: ClassLoader,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Tabs and the page-change callback both rely on HomeEventsPage positions, so the count comes
     * from the same enum.
     */
    override fun getItemCount(): Int = HomeEventsPage.values().size

    override fun createFragment(position: Int): Fragment {
        // Maps a position to a fragment class name; any position that is neither the UPCOMING nor
        // the PAST position throws IllegalStateException.
        val className = when (position) {
            HomeEventsPage.UPCOMING.position -> UpcomingEventsFragment::class.java.name
            HomeEventsPage.PAST.position -> PastEventsFragment::class.java.name
            else -> error("Position $position")
        }
        // Building the fragment through the manager's fragmentFactory lets a custom factory supply
        // constructor arguments.
        return fragmentManager.fragmentFactory.instantiate(classLoader, className)
    }
}
