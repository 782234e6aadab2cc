/*
 * Forwards a click on an upcoming event row to component.viewEvent with the item state captured at
 * construction.
 */
package com.melrelio.android.screen.home.events.upcoming

import android.view.View

class UpcomingEventClickListener(
    private val component: UpcomingEventItemViewComponent,
    private val state: UpcomingEventItemViewState
) : View.OnClickListener {

    override fun onClick(view: View) {
        component.viewEvent(state)
    }
}
