/*
 * Copies a moderator entity's id and names into the event-detail moderator model, converting its
 * avatar through the shared avatar mapper.
 */
package com.melrelio.data.entity.mapper

import com.melrelio.data.entity.ModeratorEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.eventDetail.EventDetailModel

class EventModeratorMapper(
    private val avatarMediaMapper: AvatarMapper
) : Mapper<ModeratorEntity, EventDetailModel.ModeratorModel> {
    /**
     * A null avatarMedia bypasses the avatar mapper and yields a null avatar in the model.
     */
    override fun map(from: ModeratorEntity): EventDetailModel.ModeratorModel =
        EventDetailModel.ModeratorModel(
            id = from.id,
            firstName = from.firstName,
            lastName = from.lastName,
            avatarMedia = from.avatarMedia?.let { avatarMediaMapper.map(it) }
        )
}
