package com.melrelio.android.screen.authentication.signUp.submit

import com.melrelio.android.databinding.CompSubmitBinding
import com.melrelio.android.extensions.showDefault
import com.melrelio.android.extensions.showProgress
import com.melrelio.android.extensions.showSuccess
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner

/**
 * A step's submit button: it shows the SubmitState and calls onStartAgainClick when pressed.
 */
class SubmitViewComponent(
    componentOwner: ComponentOwner,
    override val binding: CompSubmitBinding,
    onStartAgainClick: () -> Unit,
) : UiComponent<SubmitState>(componentOwner) {

    init {
        binding.submit.setOnClickListener { onStartAgainClick() }
    }

    override fun onRender(state: SubmitState, previousState: SubmitState?) {
        binding.submit.isEnabled = state != SubmitState.DISABLED
        when (state) {
            SubmitState.PROGRESS -> binding.submit.showProgress()
            SubmitState.SUCCESS -> binding.submit.showSuccess()
            SubmitState.DEFAULT, SubmitState.DISABLED -> binding.submit.showDefault()
        }
    }
}
