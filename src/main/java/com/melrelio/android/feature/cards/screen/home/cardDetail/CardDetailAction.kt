package com.melrelio.android.feature.cards.screen.home.cardDetail

import com.melrelio.android.screen.common.Action

sealed class CardDetailAction : Action {
    /**
     * Loads the card with this id; the error view's retry sends it again.
     */
    data class FetchCardDetail(val id: Long) : CardDetailAction()
}
