/*
 * Click handler that reads both password fields and sends them together as one Send action to the
 * component's action consumer.
 */
package com.melrelio.android.screen.home.profile.change_password

import android.view.View
import com.melrelio.android.screen.common.ActionConsumer

class SendClickListener(
    private val component: ChangePasswordViewComponent,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        component.actionConsumer.onAction(
            action = ChangePasswordAction.Send(
                currentPassword = requireNotNull(component.binding.layoutChangePassword.currentPassword.editText).text.toString(),
                newPassword = requireNotNull(component.binding.layoutChangePassword.newPassword.editText).text.toString()
            )
        )
    }
}
