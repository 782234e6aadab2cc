/*
 * Holds the id and image URL that ClaimedCardViewComponent loads.
 */
package com.melrelio.android.feature.cards.ui.viewState

data class ClaimedCardViewState(
    val cardId: Long,
    val cardUrl: String,
) {

}
