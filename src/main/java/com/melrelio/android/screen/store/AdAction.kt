package com.melrelio.android.screen.store

import com.melrelio.android.screen.common.Action

sealed class AdAction : Action {
    /**
     * adId holds the clicked item's store product id: the ad unit the ad loads from.
     */
    data class ShowAd(val adId: String) : AdAction()
}
