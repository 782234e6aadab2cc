/*
 * Turns a goal keeper model into its display state.
 */
package com.melrelio.android.screen.common.view.event.mapper

import com.melrelio.android.screen.common.view.event.GoalKeeperViewState
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.GoalKeeperModel

class GoalKeeperMapper : Mapper<GoalKeeperModel, GoalKeeperViewState> {
    /**
     * name joins the first and last name with a single space between them; photoUrl is null when
     * the model has no avatar media.
     */
    override fun map(from: GoalKeeperModel): GoalKeeperViewState {
        return GoalKeeperViewState(
            photoUrl = from.avatarMedia?.publicUrl,
            name = "${from.firstName} ${from.lastName}"
        )
    }
}
