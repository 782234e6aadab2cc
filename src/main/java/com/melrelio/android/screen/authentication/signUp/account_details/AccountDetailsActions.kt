/*
 * Builds click handlers for the account details screen as lambdas, so nothing runs until a
 * returned lambda is invoked.
 */
package com.melrelio.android.screen.authentication.signUp.account_details

import androidx.navigation.ActionOnlyNavDirections
import com.melrelio.android.extensions.activityNavigation
import com.melrelio.android.R
import com.melrelio.android.screen.authentication.signUp.SignUpAction

fun AccountDetailsFragment.openAvatarPicker(): () -> Unit = {
    activityNavigation
        .navigate(ActionOnlyNavDirections(R.id.avatar_fragment))
}

/**
 * The state holder, not this lambda, decides what PerformSignUp does.
 */
fun AccountDetailsFragment.performSignUp(): () -> Unit = {
    signUpViewModel.signUpStateHolder.onAction(SignUpAction.PerformSignUp)
}
