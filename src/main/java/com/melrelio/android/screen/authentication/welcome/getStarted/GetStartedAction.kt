/*
 * Defines the three parcelable choices the get-started sheet reports: sign-up carries optional
 * email and names, sign-in carries only the email, and Google sign-in carries nothing.
 */
package com.melrelio.android.screen.authentication.welcome.getStarted

import android.os.Parcelable
import com.melrelio.android.screen.common.Action
import kotlinx.parcelize.Parcelize

sealed class GetStartedAction : Action, Parcelable {
    @Parcelize
    data class OnSignUpClicked(
        val email: String? = null,
        val firstName: String? = null,
        val lastName: String? = null
    ) : GetStartedAction()

    @Parcelize
    data class OnSignInClicked(
        val email: String? = null
    ) : GetStartedAction()

    @Parcelize
    object OnGoogleSignInClicked : GetStartedAction()
}
