/*
 * Dagger Factory that builds a GoogleSignInClient from the application Context and
 * GoogleSignInOptions providers.
 */
package com.melrelio.data.di.module

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import dagger.internal.Factory
import javax.inject.Provider

class GoogleSignInModule_Companion_ProvideGoogleSignInClientFactory(
    @JvmField val appContextProvider: Provider<Context>,
    @JvmField val optionsProvider: Provider<GoogleSignInOptions>
) : Factory<GoogleSignInClient> {


    /**
     * Each call reads both providers and builds a new client, and nothing is cached here, so any
     * reuse depends on how this factory is scoped.
     */
    override fun get(): GoogleSignInClient =
        GoogleSignInClient(
            appContextProvider.get(),
            optionsProvider.get()
        )
}
