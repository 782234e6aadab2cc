/*
 * Names each tab of the events switcher after the HomeEventsPage whose position matches the tab's
 * position.
 */
package com.melrelio.android.screen.home.events.switcher

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melrelio.android.screen.home.events.HomeEventsPage

class EventsSwitcherTabConfigurationStrategy(
    private val adapter: EventsSwitcherAdapter,
    private val component: EventsSwitcherViewComponent,
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Throws NoSuchElementException if no page has this position, so each tab index needs a
        // matching page.
        tab.setText(HomeEventsPage.values().first { it.position == position }.title)
    }
}
