/*
 * Turns a click on an in-app product row into a LaunchBillingFlow action for the SKU details of
 * that row.
 */
package com.melrelio.android.screen.store

import android.view.View
import com.melrelio.android.screen.store.items.InAppProductViewState

class InAppProductViewComponentClickListener(
    private val component: InAppProductViewComponent,
    private val state: InAppProductViewState
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The state is fixed when the listener is built, so the click always sends that state's
        // SKU details.
        component.billingActionConsumer(BillingAction.LaunchBillingFlow(state.skuDetails))
    }
}
