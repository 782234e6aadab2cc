/*
 * A screen component that reuses the sign-up personal-details layout to collect a first and last
 * name. Actions from the name fields are translated into MissingNamesAction and sent to the shared
 * actionConsumer. The submit button hides the keyboard and sends Submit. Each render passes a
 * derived submit state and the personal-details state to the two child components. onSuccess runs
 * on every render whose request status is Success.
 */
package com.melrelio.android.screen.missingNames

import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.melrelio.android.databinding.CompSubmitBinding
import com.melrelio.android.databinding.FragmentSignUpPersonalBinding
import com.melrelio.android.extensions.hideKeyboard
import com.melrelio.android.screen.authentication.signUp.personal_details.PersonalDetailsAction
import com.melrelio.android.screen.authentication.signUp.personal_details.PersonalDetailsViewComponent
import com.melrelio.android.screen.authentication.signUp.submit.SubmitState
import com.melrelio.android.screen.authentication.signUp.submit.SubmitViewComponent
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.from
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import com.melrelio.android.shared.RequestStatus

class MissingNamesViewComponent(
    componentOwner: ComponentOwner,
    override val binding: FragmentSignUpPersonalBinding,
    actionConsumer: ActionConsumer<MissingNamesAction>,
    val onSuccess: () -> Unit
) : UiComponent<MissingNamesState>(componentOwner) {

    /**
     * The child component emits PersonalDetailsAction. Each one is mapped to the matching
     * MissingNamesAction before it reaches actionConsumer.
     */
    val personalDetails = PersonalDetailsViewComponent(
        this,
        binding,
        actionConsumer.from { action ->
            when (action) {
                is PersonalDetailsAction.FirstNameChanged -> MissingNamesAction.FirstNameChanged(action.value)
                is PersonalDetailsAction.LastNameChanged -> MissingNamesAction.LastNameChanged(action.value)
            }
        }
    )

    /**
     * The submit views are bound from the same root as the personal-details layout, so both
     * children work on one view tree.
     */
    val submitViewComponent = SubmitViewComponent(
        this,
        CompSubmitBinding.bind(binding.root),
    ) {
        // Walk the context chain up to the hosting activity
        var context = binding.root.context
        // The view's context may be a wrapper around the activity, so the chain is unwrapped
        // through baseContext until an AppCompatActivity turns up.
        while (context is ContextWrapper) {
            if (context is AppCompatActivity) {
                context.hideKeyboard()
                actionConsumer.onAction(MissingNamesAction.Submit)
                return@SubmitViewComponent
            }
            context = context.baseContext
        }
        // If the chain ends without an AppCompatActivity, the click throws and Submit is never
        // sent.
        throw IllegalStateException("There is no activity attached")
    }

    init {
        // The shared layout's toolbar is hidden on this screen.
        binding.toolbar.isVisible = false
    }

    override fun onRender(
        state: MissingNamesState,
        oldState: MissingNamesState?
    ) {
        submitViewComponent.render(state.requestStatus.calculateState(state))
        personalDetails.render(state.personalDetailsState)
        if (state.requestStatus is RequestStatus.Success) {
            onSuccess()
        }
    }

    /**
     * Success takes precedence, then Progress. Otherwise the button is enabled only when the
     * fields have no errors. For example, a status that is neither Success nor Progress, with a
     * field error, gives DISABLED.
     */
    private fun RequestStatus<Unit>.calculateState(newState: MissingNamesState) = when {
        this is RequestStatus.Success -> SubmitState.SUCCESS
        this is RequestStatus.Progress -> SubmitState.PROGRESS
        newState.personalDetailsState.hasNoErrors -> SubmitState.DEFAULT
        else -> SubmitState.DISABLED
    }
}
