/*
 * Binds the reset-password layout to view states and user actions. Edits to the new-password field
 * and taps on submit become ResetPasswordAction values sent to the action consumer. onRender maps
 * each ResetPasswordViewState onto the submit button's enabled state and look, the field's error
 * text, and one-off error or success handling. After it resolves an error or invokes the success
 * callback, it dispatches ConsumeResponse.
 */
package com.melrelio.android.screen.authentication.resetPassword

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import com.melrelio.android.R
import com.melrelio.android.databinding.FragmentResetPasswordBinding
import com.melrelio.android.extensions.hideKeyboard
import com.melrelio.android.extensions.showDefault
import com.melrelio.android.extensions.showProgress
import com.melrelio.android.extensions.showSuccess
import com.melrelio.android.extensions.validationErrorMessages
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner

class ResetPasswordViewComponent(componentOwner: ComponentOwner,
                                 override val binding: FragmentResetPasswordBinding,
                                 val errorDelegate: ErrorDelegate,
                                 @Suppress("UNCHECKED_CAST") actionConsumer: ActionConsumer<in ResetPasswordAction>,
                                 val successCallback: () -> Unit) : UiComponent<ResetPasswordViewState>(componentOwner) {

    /**
     * Narrows the contravariant parameter to a plain type so SubmitClickListener can dispatch
     * through it; the generic cast is unchecked at runtime.
     */
    val actionConsumer: ActionConsumer<ResetPasswordAction> = actionConsumer as ActionConsumer<ResetPasswordAction>

    init {
        binding.newPassword.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Fires after every edit and sends the field's whole current text, not just the
                // changed part.
                actionConsumer(ResetPasswordAction.NewPasswordChange(editable.toString())) //DISPATCH
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // setAutofillHints exists only from API 26 (Android O), so older devices skip the hint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            binding.newPassword.setAutofillHints("newPassword")

        binding.submit.setOnClickListener(SubmitClickListener(this))
    }

    override fun onDestroy() {
        // Walk up the context wrappers to the hosting activity
        var context: Context = binding.rootView.context
        // Activity is itself a ContextWrapper, so following baseContext reaches it through any
        // wrappers around it. The loop ends at the first context that is not a wrapper, which
        // leads to the throw.
        while (context is ContextWrapper) {
            if (context is AppCompatActivity) {
                context.hideKeyboard()
                return
            }
            context = context.baseContext
        }
        throw IllegalStateException("There is no activity attached")
    }

    override fun onRender(currentViewState: ResetPasswordViewState, previousViewState: ResetPasswordViewState?) {

        with(binding) {
            // Enabled only once validation has run and passed and no request is pending. Null
            // errors (nothing typed yet) disable it, and so does isLoading being true.
            submit.isEnabled = !(currentViewState.newPasswordErrors == null || currentViewState.newPasswordErrors.hasErrors) && !currentViewState.isLoading

            newPassword.error = rootView.context.validationErrorMessages(
                    this@ResetPasswordViewComponent.getString(R.string.common_password_field),
                    currentViewState.newPasswordErrors)
        }

        when {
            // Loading is checked first, so a state that is both loading and successful shows
            // progress.
            currentViewState.isLoading -> {
                binding.submit.showProgress()
            }
            currentViewState.isSuccess == true -> {
                binding.submit.showSuccess()
            }
            else -> {
                binding.submit.showDefault()
            }
        }

        currentViewState.error?.let {
            errorDelegate.resolveError(binding.rootView, it)
            actionConsumer(ResetPasswordAction.ConsumeResponse)
        }

        // If a state carries both an error and a success, ConsumeResponse is dispatched twice in
        // one render.
        if (currentViewState.isSuccess == true) {
            successCallback.invoke()
            actionConsumer(ResetPasswordAction.ConsumeResponse)
        }
    }
}
