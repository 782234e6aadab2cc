/*
 * Lets pull-to-refresh work only while the events app bar is fully expanded, which is when its
 * vertical offset is 0.
 */
package com.melrelio.android.screen.home.events.switcher

import com.google.android.material.appbar.AppBarLayout

class EventsSwitcherAppBarOffsetListener(
    private val component: EventsSwitcherViewComponent
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
        component.binding.swipeRefresh.isEnabled = verticalOffset == 0
    }
}
