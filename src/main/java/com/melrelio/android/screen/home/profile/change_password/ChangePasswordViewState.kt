/*
 * Holds the change-password screen's state: the request's status, which yields a UserModel, plus
 * optional validation results for each password field.
 */
package com.melrelio.android.screen.home.profile.change_password

import com.melrelio.android.shared.RequestStatus
import com.melrelio.domain.ValidationResults
import com.melrelio.domain.model.UserModel

data class ChangePasswordViewState(
    val requestStatus: RequestStatus<UserModel> = RequestStatus.None,
    val currentPasswordErrors: ValidationResults? = null,
    val newPasswordErrors: ValidationResults? = null,
)
