/*
 * Turns a guest model into its display state.
 */
package com.melrelio.android.screen.common.view.event.mapper

import com.melrelio.android.screen.common.view.event.GuestViewState
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.GuestModel

class GuestMapper : Mapper<GuestModel, GuestViewState> {
    /**
     * name joins the first and last name with a single space between them; photoUrl is null when
     * the model has no avatar media.
     */
    override fun map(from: GuestModel): GuestViewState {
        return GuestViewState(
            photoUrl = from.avatarMedia?.publicUrl,
            name = "${from.firstName} ${from.lastName}"
        )
    }
}
