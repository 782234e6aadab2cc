/*
 * Provides a Google Sign-In client built from the injected application context and sign-in
 * options. Each get() asks the library for a client, reading both inputs afresh.
 */
package com.melrelio.android.di.module

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import javax.inject.Provider

class GoogleSignInModule_ProvideGoogleSignInClientFactory(
  private val appContextProvider: Provider<Context>,
  private val optionsProvider: Provider<GoogleSignInOptions>
) : Provider<Any> {
  override fun get(): Any {
    val appContext = appContextProvider.get()
    val options = optionsProvider.get()
    return GoogleSignIn.getClient(appContext, options)
  }
}
