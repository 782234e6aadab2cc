/*
 * Builds the app-update banner. At construction it wires the update button to the given callback
 * and asks the update manager whether an update exists, sending Show through the action consumer
 * if one does. Rendering then copies the visibility flag onto the banner root.
 */
package com.melrelio.android.screen.home.events.update

import androidx.core.view.isVisible
import com.melrelio.android.databinding.CompAppUpdateBinding
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import com.melrelio.android.shared.UpdateManager

class AppUpdateViewComponent(
    componentOwner: ComponentOwner,
    override val binding: CompAppUpdateBinding,
    actionConsumer: ActionConsumer<AppUpdateAction>,
    updateManager: UpdateManager,
    updateClick: () -> Unit,
) : UiComponent<Any>(componentOwner) {

    init {
        binding.update.setOnClickListener { updateClick() }

        // Reveal the banner only when an update is available
        updateManager.checkUpdateAvailability {
            // Nothing here sends Hide, so a false result leaves the banner as it was.
            if (it) actionConsumer(AppUpdateAction.Show)
        }
    }

    override fun onRender(state: Any, oldState: Any?) = with(binding) {
        // The state arrives typed as Any, so passing anything other than AppUpdateViewState throws
        // ClassCastException here.
        state as AppUpdateViewState
        oldState as AppUpdateViewState?

        root.isVisible = state.isVisible
    }
}
