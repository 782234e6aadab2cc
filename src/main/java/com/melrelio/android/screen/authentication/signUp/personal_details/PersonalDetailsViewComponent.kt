package com.melrelio.android.screen.authentication.signUp.personal_details

import androidx.core.widget.doAfterTextChanged
import com.melrelio.android.R
import com.melrelio.android.databinding.FragmentSignUpPersonalBinding
import com.melrelio.android.extensions.validationErrorMessages
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner

/**
 * The first and last name fields: every edit is sent, and the names' errors are shown.
 */
class PersonalDetailsViewComponent(
    componentOwner: ComponentOwner,
    override val binding: FragmentSignUpPersonalBinding,
    actionConsumer: ActionConsumer<PersonalDetailsAction>,
) : UiComponent<PersonalDetailsState>(componentOwner) {

    init {
        binding.firstNameInput.doAfterTextChanged {
            actionConsumer.onAction(PersonalDetailsAction.FirstNameChanged(it.toString()))
        }
        binding.lastNameInput.doAfterTextChanged {
            actionConsumer.onAction(PersonalDetailsAction.LastNameChanged(it.toString()))
        }
    }

    override fun onRender(state: PersonalDetailsState, previousState: PersonalDetailsState?) {
        binding.firstName.error = context.validationErrorMessages(R.string.first_name.string, state.firstNameErrors)
        binding.lastName.error = context.validationErrorMessages(R.string.last_name.string, state.lastNameErrors)
    }
}
