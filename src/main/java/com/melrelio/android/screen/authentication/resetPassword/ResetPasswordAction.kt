/*
 * Actions that a reset-password screen sends to its state holder: set the token, edit or submit
 * the new password, and clear a finished response.
 */
package com.melrelio.android.screen.authentication.resetPassword

import com.melrelio.android.screen.common.Action
import com.melrelio.android.shared.Password
import com.melrelio.android.shared.Token

sealed class ResetPasswordAction : Action {
    class TokenChange(val token: Token) : ResetPasswordAction()
    class ResetPassword(val newPassword: Password) : ResetPasswordAction()
    class NewPasswordChange(val value: String) : ResetPasswordAction()
    object ConsumeResponse : ResetPasswordAction()
}
