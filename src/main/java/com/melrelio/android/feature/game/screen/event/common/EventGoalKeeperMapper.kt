/*
 * Maps a goalkeeper domain model to its view state. The photo is the avatar media's public URL, or
 * null when there is no media, and the name is first and last name joined by a space.
 */
package com.melrelio.android.feature.game.screen.event.common

import com.melrelio.domain.Mapper
import com.melrelio.domain.model.eventDetail.EventDetailModel

class EventGoalKeeperMapper : Mapper<EventDetailModel.GoalKeeperModel, EventGoalKeeperViewState> {
    override fun map(from: EventDetailModel.GoalKeeperModel): EventGoalKeeperViewState = EventGoalKeeperViewState(
        from.avatarMedia?.publicUrl,
        "${from.firstName} ${from.lastName}"
    )

}
