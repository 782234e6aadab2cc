/*
 * Dagger factory that builds a new GoogleSignInClient on every get call from the provided
 * application context and the provided sign-in options.
 */
package com.melrelio.android.di.module

import android.content.Context

import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

import dagger.internal.Factory

import javax.inject.Provider

class ApplicationModule_Companion_ProvideGoogleSignInClientFactory(
    private val appContextProvider: Provider<Context>,
    private val optionsProvider: Provider<GoogleSignInOptions>
) : Factory<GoogleSignInClient> {
  override fun get(): GoogleSignInClient =
      GoogleSignInClient(appContextProvider.get(), optionsProvider.get())
}
