/*
 * Dagger Factory that builds GoogleSignInOptions from the oAuthServerClientId held in
 * ApplicationProperties.
 */
package com.melrelio.data.di.module

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.melrelio.data.ApplicationProperties
import dagger.internal.Factory
import javax.inject.Provider

class GoogleSignInModule_Companion_ProvideGoogleSignInOptionsFactory(
    @JvmField val applicationPropertiesProvider: Provider<ApplicationProperties>
) : Factory<GoogleSignInOptions> {

    override fun get(): GoogleSignInOptions {
        val webClientId = applicationPropertiesProvider.get().oAuthServerClientId
        // It starts from the default sign-in options, asks Google Sign-In for a one-time server
        // auth code bound to that client id, which a backend can exchange, and also requests the
        // user's email address.
        return GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestServerAuthCode(webClientId)
            .requestEmail()
            .build()
    }
}
