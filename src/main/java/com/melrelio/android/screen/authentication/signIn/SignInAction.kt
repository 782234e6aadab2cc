/*
 * Lists the sign-in screen's actions: field edits, a sign-in request with email and password,
 * setters for credentials, email and loading, and ConsumeResponse, a singleton carrying no data.
 */
package com.melrelio.android.screen.authentication.signIn

import com.melrelio.android.screen.common.Action

sealed class SignInAction : Action {
    class EmailChange(val value: String) : SignInAction()
    class PasswordChange(val value: String) : SignInAction()
    class SignInWith(val email: String, val password: String) : SignInAction()
    class SetCredentials() : SignInAction()
    class SetEmail(val email: String) : SignInAction()
    class SetLoading() : SignInAction()
    object ConsumeResponse : SignInAction()
}
