/*
 * Defines the sign-up screen's actions: field edits, starting the sign-up request, clearing its
 * result, and prefilling credentials.
 */
package com.melrelio.android.screen.authentication.signUp

import com.melrelio.android.screen.common.Action

sealed class SignUpAction: Action {
    object PerformSignUp: SignUpAction()
    object ConsumeSignUpResponse: SignUpAction()
    class FirstNameChanged(val value: String): SignUpAction()
    class LastNameChanged(val value: String): SignUpAction()
    class EmailValueChanged(val value: String): SignUpAction()
    class PasswordValueChanged(val value: String): SignUpAction()
    /**
     * The state holder skips null or empty fields here and keeps their current values.
     */
    data class SetCredential(
        val firstName: String?,
        val lastName: String?,
        val email: String?,
    ): SignUpAction()
}
