/*
 * Forwards a click on a scouting room view to the component's viewEvent callback, passing the
 * bound room state.
 */
package com.melrelio.android.screen.home.events.scouting

import android.view.View

internal class ScoutingRoomClickListener(
    val component: ScoutingRoomViewComponent,
    val state: ScoutingRoomItemViewState
) : View.OnClickListener {

    override fun onClick(view: View) {
        component.viewEvent.invoke(state)
    }
}
