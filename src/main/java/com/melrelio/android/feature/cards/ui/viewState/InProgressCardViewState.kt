/*
 * Groups the image URL, overlay tint and progress that InProgressCardViewComponent draws.
 */
package com.melrelio.android.feature.cards.ui.viewState

data class InProgressCardViewState(
    val cardId: Long,
    val cardTint: GoalkeeperCardTint,
    val progress: CardProgressViewState,
    val cardUrl: String,
) {

}
