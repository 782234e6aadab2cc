/*
 * Holds one team lead's display data and derives the name shown.
 */
package com.melrelio.android.feature.game.screen.rivals.team.lead

import androidx.annotation.ColorRes

data class TeamLeadViewState(
    val id: Long,
    val firstName: String,
    val lastName: String,
    val avatarUrl: String,
    val countryName: String?,
    @ColorRes val colorRes: Int
) {
    /**
     * Initial plus surname: firstName "Mia", lastName "Reed" gives "M Reed"; an empty firstName
     * throws.
     */
    val displayName = "${firstName.first()} $lastName"
}
