/*
 * Hand-written navigation directions to the sign-in destination that carry an optional email under
 * the "email" Bundle key. Equality and hashCode depend only on that email, so two directions with
 * the same email compare equal.
 */
package com.melrelio.android.screen.authentication.forgotPassword

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melrelio.android.R

@Suppress("ClassName") class ForgotPasswordFragmentDirections {

    class SignInFragment(val email: String? = null) : NavDirections {
        override fun getActionId() = R.id.sign_in_fragment
        override fun getArguments(): Bundle {
            val result = Bundle()
            // putString accepts null, so with no email the key is still present and holds null.
            result.putString("email", this.email)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SignInFragment) return false

            if (email != other.email) return false

            return true
        }

        override fun hashCode(): Int {
            return email?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "SignInFragment(email=$email)"
        }
    }
}
