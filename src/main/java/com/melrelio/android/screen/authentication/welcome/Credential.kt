package com.melrelio.android.screen.authentication.welcome

/**
 * A saved sign-in handed to the welcome screen: the account's email and, for an account with a
 * password, its password.
 */
data class Credential(val email: String, val password: Password? = null) {
    class Password(val value: String)
}
