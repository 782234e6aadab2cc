/*
 * Copies an event guest's id and names into the event-detail guest model, mapping its avatar
 * through the avatar mapper.
 */
package com.melrelio.data.entity.mapper

import com.melrelio.data.entity.GuestEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.eventDetail.EventDetailModel

class EventGuestMapper(
    private val avatarMapper: AvatarMapper
) : Mapper<GuestEntity, EventDetailModel.GuestModel> {
    /**
     * A null avatarMedia is not mapped and stays null in the model.
     */
    override fun map(from: GuestEntity): EventDetailModel.GuestModel = EventDetailModel.GuestModel(
        id = from.id,
        firstName = from.firstName,
        lastName = from.lastName,
        avatarMedia = from.avatarMedia?.let { avatarMapper.map(it) }
    )
}
