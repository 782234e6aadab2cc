/*
 * Connects the forgot-password screen's views to its action stream and renders its view state.
 * Typing and tapping submit are sent as ForgotPasswordAction values through actionConsumer. The
 * component owner calls onRender with each new ForgotPasswordViewState, which updates the button,
 * the field error and the button progress state. Any error or success is passed on, and then
 * ConsumeResponse is sent. onDestroy hides the keyboard through the hosting activity.
 */
package com.melrelio.android.screen.authentication.forgotPassword

import android.content.Context
import android.content.ContextWrapper
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import com.melrelio.android.R
import com.melrelio.android.databinding.FragmentForgotPasswordBinding
import com.melrelio.android.extensions.hideKeyboard
import com.melrelio.android.extensions.showDefault
import com.melrelio.android.extensions.showProgress
import com.melrelio.android.extensions.showSuccess
import com.melrelio.android.extensions.validationErrorMessages
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import com.melrelio.domain.AppError

internal class ForgotPasswordViewComponent(
    componentOwner: ComponentOwner,
    override val binding: FragmentForgotPasswordBinding,
    private val errorDelegate: ErrorDelegate,
    private val actionConsumer: ActionConsumer<ForgotPasswordAction>,
    private val successCallback: () -> Unit,
) : UiComponent<ForgotPasswordViewState>(componentOwner) {
    init {
        // Runs after every edit, including edits made in code, and sends the whole current text as
        // EmailChange.
        binding.layoutEmail.email.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                actionConsumer(ForgotPasswordAction.EmailChange(s.toString()))
            }
        })

        // Reads the field at click time. requireNotNull throws if the email layout has no
        // EditText.
        binding.submit.setOnClickListener {
            actionConsumer.onAction(
                ForgotPasswordAction.SendEmail(
                    email = requireNotNull(binding.layoutEmail.email.editText).text.toString(),
                )
            )
        }
    }

    override fun onRender(state: ForgotPasswordViewState, oldState: ForgotPasswordViewState?) {
        // Null emailErrors, as in the default state, leaves the button disabled. It is enabled
        // only once validation results exist and report no errors.
        binding.submit.isEnabled = state.emailErrors?.hasErrors == false

        binding.layoutEmail.email.error = binding.root.context.validationErrorMessages(
            fieldName = getString(R.string.common_email_field),
            state.emailErrors,
            ::appErrorMessage,
        )

        // Loading takes priority over success. A null or false isSuccess shows the default button.
        when {
            state.isLoading -> binding.submit.showProgress()
            state.isSuccess == true -> binding.submit.showSuccess()
            else -> binding.submit.showDefault()
        }

        // After the error is shown, ConsumeResponse is sent.
        state.error?.let { appError ->
            errorDelegate.resolveError(binding.root, appError)
            actionConsumer(ForgotPasswordAction.ConsumeResponse)
        }

        // ConsumeResponse is sent before successCallback runs.
        if (state.isSuccess == true) {
            actionConsumer(ForgotPasswordAction.ConsumeResponse)
            successCallback()
        }
    }

    /**
     * Only account-not-found maps to text. Any other AppError passed in throws out of onRender.
     */
    private fun appErrorMessage(appError: AppError): String =
        when (appError) {
            is AppError.ApiError.RecordNotFoundError.EAccountNotFoundError -> getString(R.string.error_user_not_found)
            else -> throw IllegalArgumentException("Unexpected app error")
        }

    override fun onDestroy() {
        // Unwrap the view's context until the hosting activity is found
        var context: Context = binding.root.context
        // Reaching a context that is not a ContextWrapper ends the loop and falls through to
        // error, which throws IllegalStateException.
        while (context is ContextWrapper) {
            if (context is AppCompatActivity) {
                context.hideKeyboard()
                return
            }
            context = context.baseContext
        }
        error("There is no activity attached")
    }
}
