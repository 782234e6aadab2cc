/*
 * Holds the optional email navigation argument and builds it from a Bundle.
 */
package com.melrelio.android.screen.authentication.signIn

import android.os.Bundle
import androidx.navigation.NavArgs

data class SignInFragmentArgs(
    val email: String? = null
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignInFragmentArgs {
            bundle.classLoader = SignInFragmentArgs::class.java.classLoader
            // A missing key gives null, matching the constructor default.
            val email = if (bundle.containsKey("email")) bundle.getString("email") else null
            return SignInFragmentArgs(email)
        }
    }
}
