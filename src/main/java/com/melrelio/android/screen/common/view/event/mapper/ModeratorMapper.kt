/*
 * Turns a moderator model into its display state.
 */
package com.melrelio.android.screen.common.view.event.mapper

import com.melrelio.android.screen.common.view.event.ModeratorViewState
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.ModeratorModel

class ModeratorMapper : Mapper<ModeratorModel, ModeratorViewState> {
    /**
     * name joins the first and last name with a single space between them; photoUrl is null when
     * the model has no avatar media.
     */
    override fun map(from: ModeratorModel): ModeratorViewState {
        return ModeratorViewState(
            photoUrl = from.avatarMedia?.publicUrl,
            name = "${from.firstName} ${from.lastName}"
        )
    }
}
