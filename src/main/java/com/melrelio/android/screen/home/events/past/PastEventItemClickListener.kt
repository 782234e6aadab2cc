/*
 * Forwards a click on a past event row to its component's viewEvent callback, passing the state
 * captured when the listener was built.
 */
package com.melrelio.android.screen.home.events.past

import android.view.View
import com.melrelio.android.screen.home.events.upcoming.EventItemViewState

class PastEventItemClickListener(
  private val component: PastEventItemViewComponent,
  private val state: EventItemViewState,
) : View.OnClickListener {
  override fun onClick(view: View) {
    component.viewEvent(state)
  }
}
