/*
 * Actions handled by ForgotPasswordStateHolder.onAction: clear the last response, revalidate an
 * edited email, or request a reset.
 */
package com.melrelio.android.screen.authentication.forgotPassword

import com.melrelio.android.screen.common.Action

sealed class ForgotPasswordAction : Action {
    object ConsumeResponse : ForgotPasswordAction()
    class EmailChange(val value: String) : ForgotPasswordAction()
    class SendEmail(val email: String) : ForgotPasswordAction()
}
