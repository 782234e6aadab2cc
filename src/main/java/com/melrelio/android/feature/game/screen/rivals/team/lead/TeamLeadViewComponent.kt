/*
 * Renders a team lead's state into its bound views. The avatar image is loaded from the state's
 * URL, and a top-to-bottom gradient from the lead's colour to transparent becomes the avatar
 * background. Name and nationality text are set last. The Factory interface builds instances from
 * an owner and a binding.
 */
package com.melrelio.android.feature.game.screen.rivals.team.lead

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.melrelio.android.extensions.getColorInt
import com.melrelio.android.extensions.load
import com.melrelio.android.feature.game.databinding.CompTeamLeadBinding
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner

class TeamLeadViewComponent(
    componentOwner: ComponentOwner,
    override val binding: CompTeamLeadBinding
) : UiComponent<TeamLeadViewState>(componentOwner, null) {

    interface Factory {
        fun create(
            componentOwner: ComponentOwner,
            binding: CompTeamLeadBinding
        ): TeamLeadViewComponent
    }

    /**
     * Every view is redrawn on each render without checking previousState, so a new gradient
     * drawable is built on every call.
     */
    override fun onRender(state: TeamLeadViewState, previousState: TeamLeadViewState?) {
        with(binding) {
            leaderAvatar.load(state.avatarUrl)

            // use GradientDrawable to create a background fading from the lead's color to transparent
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(context.getColorInt(state.colorRes), Color.TRANSPARENT)
            )
            leaderAvatarBackground.background = gradientDrawable

            leadName.text = state.displayName
            // countryName may be null; setting null text leaves the view blank.
            leadNationality.text = state.countryName
        }
    }
}
