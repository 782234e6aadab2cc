/*
 * Actions the welcome screen sends: sign in, a received credential, a start click carrying an
 * optional email and name, and navigation to home.
 */
package com.melrelio.android.screen.authentication.welcome

import com.melrelio.android.screen.common.Action

sealed class WelcomeAction : Action{
    data class SignIn(val email : String? = null, val password : Credential.Password? = null, )  : WelcomeAction()
    data class CredentialReceived(val credential: Credential? = null): WelcomeAction()
    data class OnStartClicked(val email: String? = null, val firstName: String? = null, val lastName: String? = null): WelcomeAction()
    object NavigateToHome : WelcomeAction(){
        /**
         * Prints the simple class name instead of the default identity string.
         */
        override fun toString(): String {
            return NavigateToHome::class.java.simpleName
        }
    }
}
