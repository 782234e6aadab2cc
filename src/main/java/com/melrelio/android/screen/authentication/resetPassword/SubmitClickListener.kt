/*
 * Reads the new-password field when submit is tapped and dispatches a ResetPassword action that
 * wraps the text in Password. requireNotNull throws if the field has no inner EditText.
 */
package com.melrelio.android.screen.authentication.resetPassword

import android.view.View
import com.melrelio.android.shared.Password

class SubmitClickListener(private val component: ResetPasswordViewComponent) : View.OnClickListener {
    override fun onClick(v: View?) {
        component.actionConsumer.onAction(
                ResetPasswordAction.ResetPassword(
                        newPassword = Password(requireNotNull(component.binding.newPassword.editText).text.toString())
                ))//DISPATCH
    }
}
