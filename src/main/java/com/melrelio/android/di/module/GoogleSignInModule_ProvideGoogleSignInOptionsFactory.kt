/*
 * Builds Google sign-in options from the default sign-in configuration, asking for the user's
 * email and a server auth code for the configured OAuth server client id.
 */
package com.melrelio.android.di.module

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.melrelio.domain.ApplicationProperties
import javax.inject.Provider

class GoogleSignInModule_ProvideGoogleSignInOptionsFactory(
  private val applicationPropertiesProvider: Provider<ApplicationProperties>
) : Provider<GoogleSignInOptions> {
  override fun get(): GoogleSignInOptions {
    val applicationProperties = applicationPropertiesProvider.get()
    return GoogleSignInOptions
        .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestServerAuthCode(applicationProperties.oAuthServerClientId)
        .requestEmail()
        .build()
  }
}
