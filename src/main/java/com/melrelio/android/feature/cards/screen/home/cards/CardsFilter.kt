/*
 * Lists the card filter options, each tied to the string resource used as its title.
 */
package com.melrelio.android.feature.cards.screen.home.cards

import androidx.annotation.StringRes
import com.melrelio.android.cards.R

enum class CardsFilter(@StringRes val titleRes: Int) {
    ALL(R.string.all_cards), IN_PROGRESS(R.string.in_progress), FULL_SETS(R.string.full_sets),
}
