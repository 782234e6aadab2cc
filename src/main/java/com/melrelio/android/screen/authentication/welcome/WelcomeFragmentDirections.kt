/*
 * Navigation directions from the welcome screen to sign in, get started and sign up. Each one
 * pairs a destination id with a Bundle of optional string arguments. Callers use the companion
 * factories, which return plain NavDirections. The navigator then reads getActionId to choose the
 * destination and getArguments to pass the values.
 */
package com.melrelio.android.screen.authentication.welcome

import android.os.Bundle

import androidx.navigation.NavDirections

import com.melrelio.android.R

/**
 * With the constructor private, no holder instance is ever created; only the nested classes and
 * companion are used.
 */
class WelcomeFragmentDirections private constructor() {
  data class SignInFragment(
    public val email: String? = null,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.sign_in_fragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      // A null email is still put under its key, so the destination gets the key with a null
      // value.
      result.putString("email", this.email)
      return result
    }
  }

  data class GetStarted(
    public val email: String? = null,
    public val firstName: String? = null,
    public val lastName: String? = null,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.get_started

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("email", this.email)
      result.putString("firstName", this.firstName)
      result.putString("lastName", this.lastName)
      return result
    }
  }

  data class SignUp(
    public val firstName: String? = null,
    public val lastName: String? = null,
    public val email: String? = null,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.sign_up

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("firstName", this.firstName)
      result.putString("lastName", this.lastName)
      result.putString("email", this.email)
      return result
    }
  }

  public companion object {
    public fun signInFragment(email: String? = null): NavDirections = SignInFragment(email)

    public fun getStarted(
      email: String? = null,
      firstName: String? = null,
      lastName: String? = null,
    ): NavDirections = GetStarted(email, firstName, lastName)

    /**
     * The parameters here run firstName, lastName, email, unlike getStarted, so positional callers
     * must follow this order.
     */
    public fun signUp(
      firstName: String? = null,
      lastName: String? = null,
      email: String? = null,
    ): NavDirections = SignUp(firstName, lastName, email)
  }
}
