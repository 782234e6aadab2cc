package com.melrelio.android.screen.authentication.signUp.account_details

import androidx.core.widget.doAfterTextChanged
import com.melrelio.android.R
import com.melrelio.android.databinding.LayoutEmailPasswordBinding
import com.melrelio.android.extensions.validationErrorMessages
import com.melrelio.android.screen.authentication.signUp.SignUpAction
import com.melrelio.android.screen.authentication.signUp.SignUpState
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import com.melrelio.android.shared.RequestStatus

/**
 * The email and password of a new account, with their errors, and the sign-up's outcome: a
 * failure is shown here, a made account goes on.
 */
class AccountDetailsViewComponent(
    componentOwner: ComponentOwner,
    override val binding: LayoutEmailPasswordBinding,
    private val actionConsumer: ActionConsumer<SignUpAction>,
    private val errorDelegate: ErrorDelegate,
    private val onContinue: () -> Unit,
) : UiComponent<SignUpState>(componentOwner) {

    init {
        binding.layoutEmail.emailInput.doAfterTextChanged {
            actionConsumer.onAction(SignUpAction.EmailValueChanged(it.toString()))
        }
        binding.passwordInput.doAfterTextChanged {
            actionConsumer.onAction(SignUpAction.PasswordValueChanged(it.toString()))
        }
    }

    override fun onRender(state: SignUpState, previousState: SignUpState?) {
        binding.layoutEmail.email.error = context.validationErrorMessages(R.string.common_email_field.string, state.emailErrors)
        binding.password.error = context.validationErrorMessages(R.string.common_password_field.string, state.passwordErrors)
        when (val status = state.signUpRequestStatus) {
            is RequestStatus.Fail -> {
                errorDelegate.resolveError(binding.root, status.error)
                actionConsumer.onAction(SignUpAction.ConsumeSignUpResponse)
            }
            is RequestStatus.Success -> onContinue()
            else -> Unit
        }
    }
}
