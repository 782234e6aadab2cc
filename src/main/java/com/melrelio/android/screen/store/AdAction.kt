package com.melrelio.android.screen.store

import com.melrelio.android.screen.common.Action

sealed class AdAction : Action {
    /**
     * adId holds the clicked item's adapter item id as a string.
     */
    data class ShowAd(val adId: String) : AdAction()
}
