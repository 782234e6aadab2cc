/*
 * Immutable sign-up screen state holding field values, their validation results and the request
 * status, from which the two submit-button states are derived.
 */
package com.melrelio.android.screen.authentication.signUp

import com.melrelio.android.screen.authentication.signUp.personal_details.PersonalDetailsState
import com.melrelio.android.screen.authentication.signUp.submit.SubmitState
import com.melrelio.android.shared.Password
import com.melrelio.android.shared.RequestStatus
import com.melrelio.domain.ValidationResults
import com.melrelio.domain.model.SignedInUserModel

data class SignUpState(
    val personalDetailsState: PersonalDetailsState = PersonalDetailsState(),
    val email: String = "",
    val password: Password = Password(""),
    val emailErrors: ValidationResults? = null,
    val passwordErrors: ValidationResults? = null,
    val signUpRequestStatus: RequestStatus<SignedInUserModel> = RequestStatus.None
) {
    val personalDetailsSubmitState = if (personalDetailsState.hasNoErrors) SubmitState.DEFAULT else SubmitState.DISABLED
    /**
     * Request status takes priority: progress first, then success, then field validation.
     */
    val accountDetailsSubmitState = if (signUpRequestStatus.isProgress()) SubmitState.PROGRESS else
        if (signUpRequestStatus is RequestStatus.Success) SubmitState.SUCCESS else {
            // Null errors mean a field has not been validated yet, so an untouched form stays
            // DISABLED; both fields must be validated with no errors to get DEFAULT.
            if ((emailErrors?.hasErrors == false) && (passwordErrors?.hasErrors == false))
                SubmitState.DEFAULT else SubmitState.DISABLED
        }
}
