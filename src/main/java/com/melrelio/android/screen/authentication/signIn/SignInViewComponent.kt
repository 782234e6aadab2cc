/*
 * Runs the sign-in form. Each edit of the email and password fields, and each submit tap, goes to
 * the action consumer as a SignInAction. Each rendered SignInViewState is drawn back onto the
 * binding. Rendering enables submit, shows field errors and routes the response: an error goes to
 * the error delegate, whose callback sends ConsumeResponse, and a value triggers loginCallback. On
 * destroy, the keyboard is hidden through the hosting AppCompatActivity.
 */
package com.melrelio.android.screen.authentication.signIn

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.melrelio.android.R
import com.melrelio.android.databinding.FragmentSignInBinding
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
import com.melrelio.domain.Either

class SignInViewComponent(
    componentOwner: ComponentOwner,
    override val binding: FragmentSignInBinding,
    actionConsumer: ActionConsumer<in SignInAction>,
    errorDelegate: ErrorDelegate,
    loginCallback: () -> Unit
) : UiComponent<SignInViewState>(componentOwner) {

    /**
     * Type arguments are erased at runtime, so this cast cannot fail; it only lets the property be
     * typed as a plain ActionConsumer<SignInAction>.
     */
    @Suppress("UNCHECKED_CAST")
    private val actionConsumer = actionConsumer as ActionConsumer<SignInAction>
    private val errorDelegate = errorDelegate
    private val loginCallback = loginCallback

    init {

        with(binding) {
            with(layoutEmailPassword) {
                layoutEmail.email.editText?.addTextChangedListener(
                    object : TextWatcher {
                        // This fires after every edit, so each keystroke sends the whole current
                        // field text rather than a delta.
                        override fun afterTextChanged(editable: Editable?) {
                            actionConsumer.onAction(
                                SignInAction.EmailChange(editable.toString())
                            )
                        }

                        override fun beforeTextChanged(
                            sequence: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int,
                        ) {
                        }

                        override fun onTextChanged(
                            sequence: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int,
                        ) {
                        }
                    },
                )
                // setAutofillHints exists only from API 26 (O), so older devices get no autofill
                // hint.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    with(layoutEmail.email) { setAutofillHints("emailAddress") }
                }

                password.editText?.addTextChangedListener(
                    object : TextWatcher {
                        override fun afterTextChanged(editable: Editable?) {
                            actionConsumer.onAction(
                                SignInAction.PasswordChange(editable.toString())
                            )
                        }

                        override fun beforeTextChanged(
                            sequence: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int,
                        ) {
                        }

                        override fun onTextChanged(
                            sequence: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int,
                        ) {
                        }
                    },
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    with(password) { setAutofillHints("password") }
                }
            }
            // The submit action reads the live field text, not the rendered state. requireNotNull
            // throws IllegalStateException if either layout has no edit text.
            submit.setOnClickListener {
                actionConsumer.onAction(
                    SignInAction.SignInWith(
                        requireNotNull(binding.layoutEmailPassword.layoutEmail.email.editText).text.toString(),
                        requireNotNull(binding.layoutEmailPassword.password.editText).text.toString()
                    )
                )
            }
        }
    }

    override fun onDestroy() {
        var context: Context = binding.root.context
        // Walk the wrapper chain up to the hosting activity
        while (context is ContextWrapper) {
            if (context is AppCompatActivity) {
                context.hideKeyboard()
                return
            }
            context = context.baseContext
        }
        // This is reached when the chain hits a non-wrapper base context before any
        // AppCompatActivity.
        throw IllegalStateException("There is no activity attached")
    }

    override fun onRender(state: SignInViewState, oldState: SignInViewState?) {

        // Submit is enabled only when both validation results are present and error-free. A null
        // result, as in the default state, compares unequal to false and keeps it disabled.
        binding.submit.isEnabled =
            state.passwordErrors?.hasErrors == false && state.emailErrors?.hasErrors == false

        // Field text is only pushed back when the state empties or fills it
        state.email?.let {
            // Only emptiness is compared. With field "ab" and state "abc" nothing is written,
            // which keeps the cursor and avoids setText re-firing the watcher with another
            // EmailChange. With state "" and field "ab", the field is cleared.
            if (requireNotNull(binding.layoutEmailPassword.layoutEmail.email.editText).text.toString()
                    .isEmpty() != it.isEmpty()
            ) {
                requireNotNull(binding.layoutEmailPassword.layoutEmail.email.editText)
                    .setText(it, TextView.BufferType.EDITABLE)
            }
        }
        state.password?.let {
            // The password text is compared through its value with the same emptiness-only rule as
            // email.
            if (requireNotNull(binding.layoutEmailPassword.password.editText).text.toString()
                    .isEmpty() != it.value.isEmpty()
            ) {
                requireNotNull(binding.layoutEmailPassword.password.editText)
                    .setText(it.value, TextView.BufferType.EDITABLE)
            }
        }

        with(binding) {
            with(layoutEmailPassword) {
                // appErrorMessage is passed as the mapper, so validation results are turned into
                // one error string for the field.
                layoutEmail.email.error = context.validationErrorMessages(
                    fieldName = R.string.common_email_field.string,
                    validationResult = state.emailErrors,
                    ::appErrorMessage
                )
                password.error = context.validationErrorMessages(
                    fieldName = R.string.common_password_field.string,
                    validationResult = state.passwordErrors,
                    ::appErrorMessage
                )
            }
        }

        when (val response = state.response) {
            is Either.Error -> {
                errorDelegate.resolveError(binding.root, response.error) {
                    actionConsumer(SignInAction.ConsumeResponse)
                }
            }
            is Either.Value -> {
                // This runs on every render while the response stays a Value, not just once.
                loginCallback()
            }
            null -> Unit
        }
        when {
            // Loading takes precedence. A state that is loading and also holds a Value response
            // shows progress, not success.
            state.isLoading -> binding.submit.showProgress()
            state.response is Either.Value -> binding.submit.showSuccess()
            else -> binding.submit.showDefault()
        }
    }

    /**
     * Only invalid-credentials and account-not-found have messages. Any other AppError reaching
     * here throws IllegalArgumentException.
     */
    private fun appErrorMessage(appError: AppError): String = when (appError) {
        is AppError.ApiError.BadRequestError.InvalidCredentialsError ->
            R.string.error_invalid_credentials.string
        is AppError.ApiError.RecordNotFoundError.EAccountNotFoundError ->
            R.string.error_user_not_found.string
        else -> throw IllegalArgumentException("Unexpected app error")
    }
}
