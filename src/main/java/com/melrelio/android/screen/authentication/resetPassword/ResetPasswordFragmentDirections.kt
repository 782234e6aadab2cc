/*
 * Navigation directions from the reset-password screen: SignInFragment targets the sign-in
 * destination and passes an optional email, null by default, as a Bundle argument.
 */
package com.melrelio.android.screen.authentication.resetPassword

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melrelio.android.R

class ResetPasswordFragmentDirections private constructor() {
  data class SignInFragment(
    val email: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.sign_in_fragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("email", this.email)
      return result
    }
  }
}
