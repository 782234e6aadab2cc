/*
 * Reads the reset screen's required token out of a navigation Bundle, failing with
 * IllegalArgumentException when it is absent or null.
 */
package com.melrelio.android.screen.authentication.resetPassword

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResetPasswordFragmentArgs(
    val token: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResetPasswordFragmentArgs {
            // Set before any read, so the bundle unparcels with the app's class loader.
            bundle.classLoader = ResetPasswordFragmentArgs::class.java.classLoader
            val token : String?
            if (bundle.containsKey("token")) {
                token = bundle.getString("token")
                // A key that is present with a null value is rejected apart from a missing key.
                if (token == null) {
                    throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue")
            }
            return ResetPasswordFragmentArgs(token)
        }
    }
}
