/*
 * Actions from the change-password form: edits to either field, a send that carries both
 * passwords, and clearing the shown error.
 */
package com.melrelio.android.screen.home.profile.change_password

import com.melrelio.android.screen.common.Action

sealed class ChangePasswordAction : Action {
    data class Send(val currentPassword: String, val newPassword: String) : ChangePasswordAction()
    data class CurrentPasswordValueChanged(val currentPassword: String) : ChangePasswordAction()
    data class NewPasswordValueChanged(val newPassword: String) : ChangePasswordAction()
    /**
     * ClearError carries no data, so a single object is enough.
     */
    object ClearError : ChangePasswordAction()
}
