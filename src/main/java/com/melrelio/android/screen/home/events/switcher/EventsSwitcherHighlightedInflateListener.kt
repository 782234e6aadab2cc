/*
 * When the highlighted-event stub inflates, it binds the inflated view as a highlighted card. It
 * then builds the card's item component through the switcher component's factory and stores it
 * back on that component.
 */
package com.melrelio.android.screen.home.events.switcher

import android.view.View
import android.view.ViewStub

import com.melrelio.android.databinding.CompEventHighlightedCardBinding

class EventsSwitcherHighlightedInflateListener(
    private val component: EventsSwitcherViewComponent,
) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, view: View) {
        val factory = component.highlightedEventItemViewComponentFactory
        val binding = CompEventHighlightedCardBinding.bind(view)
        component.highlightedEventComponent = factory.create(
            uiOwner = component,
            binding = binding,
            viewEvent = component.viewHighlightedEvent
        )
    }
}
