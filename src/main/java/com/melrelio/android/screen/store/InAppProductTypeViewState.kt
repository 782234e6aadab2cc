/*
 * Store product kinds, each with an order number (extra lives before coins) and a string resource
 * for its buy title.
 */
package com.melrelio.android.screen.store

import androidx.annotation.StringRes

import com.melrelio.android.R

enum class InAppProductTypeViewState constructor(
    val order: Int,
    @StringRes val titleRes: Int
) {
    EXTRA_LIVES(1, R.string.buy_extra_lives),
    COINS(2, R.string.buy_livecoins)
}
