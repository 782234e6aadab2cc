/*
 * Kinds of in-app product, each with an order value and the string resource for its title.
 */
package com.melrelio.android.screen.store.items

import androidx.annotation.StringRes
import com.melrelio.android.R

enum class InAppProductTypeViewState(
    val order: Int,
    @StringRes val titleRes: Int
) {

    EXTRA_LIVES(1, R.string.buy_extra_lives),
    COINS(2, R.string.buy_livecoins),

}
