/*
 * Forwards a swipe-to-refresh gesture to the store component as a single Refresh action.
 */
package com.melrelio.android.screen.store

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class StoreViewComponentRefreshListener(
    private val component: StoreViewComponent
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        component.actionConsumer(StoreAction.Refresh)
    }
}
