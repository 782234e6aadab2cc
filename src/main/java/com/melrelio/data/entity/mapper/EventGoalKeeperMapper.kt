/*
 * Copies a goalkeeper entity's id and names into the event-detail goalkeeper model, converting its
 * avatar through the shared avatar mapper.
 */
package com.melrelio.data.entity.mapper

import com.melrelio.data.entity.GoalKeeperEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.eventDetail.EventDetailModel

class EventGoalKeeperMapper(
    private val avatarMediaMapper: AvatarMapper
) : Mapper<GoalKeeperEntity, EventDetailModel.GoalKeeperModel> {
    /**
     * A null avatarMedia skips the avatar mapper and leaves the model's avatar null.
     */
    override fun map(from: GoalKeeperEntity): EventDetailModel.GoalKeeperModel =
        EventDetailModel.GoalKeeperModel(
            id = from.id,
            firstName = from.firstName,
            lastName = from.lastName,
            avatarMedia = from.avatarMedia?.let { avatarMediaMapper.map(it) }
        )
}
