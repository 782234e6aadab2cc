/*
 * Binds the change-password layout to the screen state and turns user input into actions. Text
 * changes in the two fields send value-changed actions, and the submit button sends both current
 * texts at once. Each render then updates the field errors, whether the button is enabled and how
 * it looks. Request outcomes go through the requestStatus property, whose setter shows a one-time
 * message or passes the error on, calls onSuccess on success, and asks the state holder to clear a
 * failure.
 */
package com.melrelio.android.screen.home.profile.change_password

import android.os.Build
import android.view.View
import androidx.core.widget.addTextChangedListener
import com.google.android.material.snackbar.Snackbar
import com.melrelio.android.R
import com.melrelio.android.databinding.FragmentChangePasswordBinding
import com.melrelio.android.extensions.showDefault
import com.melrelio.android.extensions.showProgress
import com.melrelio.android.extensions.showSuccess
import com.melrelio.android.extensions.toast
import com.melrelio.android.extensions.validationErrorMessages
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import com.melrelio.android.shared.RequestStatus
import com.melrelio.domain.AppError
import com.melrelio.domain.model.UserModel
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ChangePasswordViewComponent(
    componentOwner: ComponentOwner,
    override val binding: FragmentChangePasswordBinding,
    internal val actionConsumer: ActionConsumer<ChangePasswordAction>,
    private val errorDelegate: ErrorDelegate,
    private val onSuccess: () -> Unit,
) : UiComponent<ChangePasswordViewState>(componentOwner) {

    /**
     * Backed by a custom delegate, so reading it before the first render throws and side effects
     * run in the setter rather than on every render.
     */
    var requestStatus: RequestStatus<UserModel> by object : ReadWriteProperty<Any?, RequestStatus<UserModel>> {
        private var value: RequestStatus<UserModel>? = null

        override fun getValue(thisRef: Any?, property: KProperty<*>): RequestStatus<UserModel> =
            value ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: RequestStatus<UserModel>) {
            val oldValue = this.value
            this.value = value
            // React only when the status actually changes
            if (oldValue == value) return
            // onRender assigns this on every state emission, so the early return keeps the
            // snackbar, toast and onSuccess from repeating when only a field's errors change.
            when (value) {
                is RequestStatus.Fail -> {
                    // The two field-specific errors get a snackbar with text from appErrorMessage,
                    // which handles only these two types. Every other error goes to errorDelegate.
                    when (val appError = value.error) {
                        is AppError.ApiError.BadRequestError.InvalidCredentialsError,
                        is AppError.ApiError.ValidationError.InvalidRequestBodyError,
                        -> {
                            val message = appErrorMessage(appError)
                            Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
                        }
                        else -> {
                            errorDelegate.resolveError(binding.root, appError)
                        }
                    }
                    // Resetting the failure to None means the next failure, even an identical one,
                    // differs from the stored value and is reported again.
                    actionConsumer.onAction(ChangePasswordAction.ClearError)
                }
                is RequestStatus.Success -> {
                    binding.root.toast(getString(R.string.password_changed_successfully))
                    onSuccess()
                }
                else -> Unit
            }
        }
    }

    init {
        // Current password
        with(binding.layoutChangePassword.currentPassword) {
            editText?.addTextChangedListener(
                afterTextChanged = { editable ->
                    actionConsumer.invoke(
                        ChangePasswordAction.CurrentPasswordValueChanged(
                            editable.toString()
                        )
                    )
                }
            )

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Only the current password field opts out of autofill, and only on API 26 and
                // above where the flag exists. The new password field gets a password hint
                // instead.
                importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
            }
        }

        // New password
        with(binding.layoutChangePassword.newPassword) {
            editText?.addTextChangedListener(
                afterTextChanged = { editable ->
                    actionConsumer.invoke(
                        ChangePasswordAction.NewPasswordValueChanged(
                            editable.toString()
                        )
                    )
                }
            )

            // Marks the field as a password, so autofill can offer or save one. The attribute
            // exists only from API 26.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setAutofillHints(View.AUTOFILL_HINT_PASSWORD)
            }
        }

        // Submit
        binding.submit.setOnClickListener {
            // Both passwords are read from the fields at click time and sent together in one Send
            // action.
            actionConsumer.onAction(
                ChangePasswordAction.Send(
                    currentPassword = binding.layoutChangePassword.currentPassword.editText?.text.toString(),
                    newPassword = binding.layoutChangePassword.newPassword.editText?.text.toString(),
                )
            )
        }
    }


    override fun onRender(state: ChangePasswordViewState, previousState: ChangePasswordViewState?) {
        requestStatus = state.requestStatus

        // The button is enabled only when both results are non-null and report no errors, so a
        // null result for either field keeps it disabled.
        binding.submit.isEnabled =
            state.currentPasswordErrors?.hasErrors == false && state.newPasswordErrors?.hasErrors == false

        binding.layoutChangePassword.currentPassword.error =
            context.validationErrorMessages(
                fieldName = getString(R.string.common_password_field),
                validationResult = state.currentPasswordErrors,
                ::appErrorMessage,
            )

        binding.layoutChangePassword.newPassword.error = binding.root.context.validationErrorMessages(
            fieldName = getString(R.string.common_password_field),
            validationResult = state.newPasswordErrors,
            ::appErrorMessage,
        )

        // Any status other than Progress or Success, including Fail and the None that ClearError
        // sets, shows the default button.
        when (state.requestStatus) {
            is RequestStatus.Progress -> binding.submit.showProgress()
            is RequestStatus.Success -> binding.submit.showSuccess()
            else -> binding.submit.showDefault()
        }
    }

    /**
     * Maps the two field-specific API errors to their messages. Any other error throws
     * IllegalArgumentException.
     */
    private fun appErrorMessage(appError: AppError): String {
        return when (appError) {
            is AppError.ApiError.BadRequestError.InvalidCredentialsError -> {
                getString(R.string.error_invalid_credentials_change_password)
            }
            is AppError.ApiError.ValidationError.InvalidRequestBodyError -> {
                getString(R.string.error_invalid_request_body_change_password)
            }
            else -> throw IllegalArgumentException("Unknown app error")
        }
    }
}
