/*
 * Maps a team leader entity to its domain model, turning the nationality code into an English
 * country name.
 */
package com.melrelio.data.entity.mapper.game.rivals

import com.melrelio.data.entity.game.rivals.TeamLeaderEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.game.rivals.TeamLeaderModel
import java.util.Locale

class TeamLeaderMapper : Mapper<TeamLeaderEntity, TeamLeaderModel> {
    override fun map(from: TeamLeaderEntity): TeamLeaderModel {
        // Locale.ROOT keeps uppercasing independent of the device locale, so "fr" becomes "FR" and
        // then "France"; a null code leaves countryName null.
        val nationality = from.nationalityCode
            ?.uppercase(Locale.ROOT)
            ?.let { code -> Locale("", code).getDisplayCountry(Locale.ENGLISH) }

        return TeamLeaderModel(
            id = from.id,
            firstName = from.firstName,
            lastName = from.lastName,
            countryName = nationality,
            avatarUrl = from.avatarMedia.publicUrl
        )
    }
}
