/*
 * Reads the sheet's three optional navigation arguments from a Bundle.
 */
package com.melrelio.android.screen.authentication.welcome.getStarted

import android.os.Bundle
import androidx.navigation.NavArgs

data class GetStartedDialogArgs(
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GetStartedDialogArgs {
            // The class loader is set before any read, so values can be unparcelled with this
            // app's classes.
            bundle.classLoader = GetStartedDialogArgs::class.java.classLoader
            // Each key gives null both when it is absent and when it is stored as null, so the two
            // cases look the same; a bundle with only an email gives GetStartedDialogArgs(email,
            // null, null).
            val __email : String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
            } else {
                __email = null
            }
            val __firstName : String?
            if (bundle.containsKey("firstName")) {
                __firstName = bundle.getString("firstName")
            } else {
                __firstName = null
            }
            val __lastName : String?
            if (bundle.containsKey("lastName")) {
                __lastName = bundle.getString("lastName")
            } else {
                __lastName = null
            }
            return GetStartedDialogArgs(__email, __firstName, __lastName)
        }
    }
}
