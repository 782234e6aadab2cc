/*
 * Holds the optional email and names shown by the get-started component.
 */
package com.melrelio.android.screen.authentication.welcome.getStarted

data class GetStartedViewState(
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null
)
