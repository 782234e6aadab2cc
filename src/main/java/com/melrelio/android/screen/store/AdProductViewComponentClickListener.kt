/*
 * Turns a click on an ad product row into a ShowAd action for the component's current product id.
 */
package com.melrelio.android.screen.store

import android.view.View

class AdProductViewComponentClickListener(
    private val component: AdProductViewComponent
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // A click that comes before the component has a state does nothing.
        component.state?.let {
            component.adActionConsumer.onAction(AdAction.ShowAd(it.storeProductId))
        }
    }
}
