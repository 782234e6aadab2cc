/*
 * When the scouting-room stub inflates, it binds the view as a scouting-room binding and creates
 * its view component through the switcher component's factory. It passes the viewScoutingRoom
 * callback and stores the result on the component.
 */
package com.melrelio.android.screen.home.events.switcher

import android.view.View
import android.view.ViewStub

import com.melrelio.android.databinding.CompScoutingRoomBinding

class EventsSwitcherScoutingRoomInflateListener(
    private val component: EventsSwitcherViewComponent
) : ViewStub.OnInflateListener {

    override fun onInflate(stub: ViewStub, view: View) {
        val factory = component.scoutingRoomViewComponentFactory
        val binding = CompScoutingRoomBinding.bind(view)
        component.scoutingRoomComponent = factory.create(
            componentOwner = component,
            binding = binding,
            viewEvent = component.viewScoutingRoom
        )
    }
}
