/*
 * Shows or hides the scouting loading splash with a fade: rendering true makes the splash group
 * visible and false hides it, and each change is animated through a delayed transition on the
 * root.
 */
package com.melrelio.android.feature.game.screen.scouting.loading

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.melrelio.android.feature.game.databinding.CompScoutingLoadingBinding
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner

internal class FullScreenLoadingUiComponent(
    componentOwner: ComponentOwner,
    override val binding: CompScoutingLoadingBinding
) : UiComponent<Boolean>(componentOwner, null) {

    private val fadeTransition: Fade = Fade().apply {
        binding.splashGroup.referencedIds.forEach { addTarget(it) }
    }

    override fun onRender(state: Boolean, oldState: Boolean?) {
        // The transition has to begin before visibility changes so the framework captures the old
        // state; the Fade only targets the ids referenced by the splash group.
        TransitionManager.beginDelayedTransition(binding.root as ViewGroup, fadeTransition)
        binding.splashGroup.isVisible = state
    }
}
