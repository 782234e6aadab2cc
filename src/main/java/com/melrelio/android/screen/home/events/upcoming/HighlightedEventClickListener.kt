/*
 * Forwards a click on the highlighted event to component.viewEvent with the item state captured at
 * construction.
 */
package com.melrelio.android.screen.home.events.upcoming

import android.view.View

class HighlightedEventClickListener(
    private val component: HighlightedEventItemViewComponent,
    private val state: UpcomingEventItemViewState
) : View.OnClickListener {

    override fun onClick(view: View) {
        component.viewEvent(state)
    }
}
