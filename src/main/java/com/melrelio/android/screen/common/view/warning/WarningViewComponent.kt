package com.melrelio.android.screen.common.view.warning

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.melrelio.android.databinding.FragmentWarningBinding
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner

/**
 * Shows a WarningViewState on the warning layout; its button sends Confirm.
 */
class WarningViewComponent(
    componentOwner: ComponentOwner,
    private val fragmentBinding: FragmentWarningBinding,
    actionConsumer: ActionConsumer<WarningAction>
) : UiComponent<WarningViewState>(componentOwner) {

    override val binding: ViewBinding
        get() = fragmentBinding

    init {
        fragmentBinding.action.setOnClickListener { actionConsumer(WarningAction.Confirm) }
    }

    override fun onRender(state: WarningViewState, previousState: WarningViewState?) = with(fragmentBinding) {
        icon.setImageResource(state.iconResourceId)
        title.text = state.title
        subtitle.text = state.body
        action.text = state.confirmText
        action.isInvisible = state.isProgressVisible
        progress.isVisible = state.isProgressVisible
    }
}
