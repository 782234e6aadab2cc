/*
 * Dagger factory that builds Google sign-in options from the library's default sign-in options and
 * the app's configured OAuth server client id. get reads each field of the default, checks the
 * configured id, adjusts the scope set, and builds a new options object from the collected values.
 */
package com.melrelio.android.di.module

import android.accounts.Account

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable
import com.google.android.gms.common.R
import com.google.android.gms.common.api.Scope
import com.melrelio.data.ApplicationProperties

import dagger.internal.Factory

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Objects

import javax.inject.Provider

class ApplicationModule_Companion_ProvideGoogleSignInOptionsFactory(
    private val applicationPropertiesProvider: Provider<ApplicationProperties>
) : Factory<GoogleSignInOptions> {
  // Copies the default sign-in options and sets the configured server client id.
  override fun get(): GoogleSignInOptions {
    val applicationProperties = applicationPropertiesProvider.get()
    val defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN
    HashSet<Scope>()
    HashMap<Int, GoogleSignInOptionsExtensionParcelable>()
    Objects.requireNonNull(defaultOptions, "null reference")
    // The scopes are copied into a new HashSet, so the adds and removes below leave the shared
    // default options unchanged.
    val scopes = HashSet<Scope>(defaultOptions.zag)
    val idTokenRequested = defaultOptions.zai
    val currentServerClientId = defaultOptions.zal
    val account: Account? = defaultOptions.zah
    val hostedDomain = defaultOptions.zam
    val extensions: Map<Int, GoogleSignInOptionsExtensionParcelable> =
        GoogleSignInOptions.zab(defaultOptions.zan)
    val logSessionId = defaultOptions.zao
    val serverClientId = applicationProperties.oAuthServerClientId
    // The configured id must pass checkNotEmpty. checkArgument then fails with its message unless
    // the default carries no server id or carries this same id.
    R.string.checkNotEmpty(serverClientId)
    R.string.checkArgument(
        currentServerClientId == null || currentServerClientId == serverClientId,
        "two different server client ids provided")
    scopes.add(GoogleSignInOptions.zab)
    // zad is removed only when zae is also present; otherwise the set keeps whatever it already
    // held.
    if (scopes.contains(GoogleSignInOptions.zae)) {
      val scope = GoogleSignInOptions.zad
      if (scopes.contains(scope)) {
        scopes.remove(scope)
      }
    }
    // zab was just added, so the set is never empty at this point, and zac is therefore added
    // exactly when the default's id-token flag is true.
    if (idTokenRequested && (account == null || !scopes.isEmpty())) {
      scopes.add(GoogleSignInOptions.zac)
    }
    // The new options keep the default's account, id-token flag, hosted domain, extensions and log
    // session id, but use the configured server client id.
    return GoogleSignInOptions(3, ArrayList(scopes), account, idTokenRequested, true, false,
        serverClientId, hostedDomain, extensions, logSessionId)
  }
}
