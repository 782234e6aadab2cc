/*
 * Holds the dialog's navigation argument and rebuilds it from a Bundle, so the dialog's arguments
 * always carry a non-null token.
 */
package com.melrelio.android.screen.authentication.verification

import android.os.Bundle
import androidx.navigation.NavArgs

data class VerificationDialogFragmentArgs(
    val verificationToken: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerificationDialogFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = VerificationDialogFragmentArgs::class.java.classLoader
            val verificationToken : String?
            if (bundle.containsKey("verificationToken")) {
                verificationToken = bundle.getString("verificationToken")
                // A key that is present but maps to null is rejected, just like a missing key;
                // both cases throw IllegalArgumentException.
                if (verificationToken == null) {
                    throw IllegalArgumentException("Argument \"verificationToken\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"verificationToken\" is missing and does not have an android:defaultValue")
            }
            return VerificationDialogFragmentArgs(verificationToken)
        }
    }
}
