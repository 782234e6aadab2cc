/*
 * Creates MelreLioAuthenticator instances around an AuthenticatorDelegate that is resolved lazily.
 */
package com.melrelio.data.shared;

import com.melrelio.tools.AuthenticatorDelegate;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MelreLioAuthenticator_Factory implements Provider<MelreLioAuthenticator> {
  public final Provider<AuthenticatorDelegate> authenticatorDelegateProvider;

  public MelreLioAuthenticator_Factory(
      Provider<AuthenticatorDelegate> authenticatorDelegateProvider) {
    this.authenticatorDelegateProvider = authenticatorDelegateProvider;
  }

  @Override
  public MelreLioAuthenticator get() {
    // DoubleCheck.lazy defers the provider call until the handle is first read and then reuses
    // that delegate, so building the authenticator does not build the delegate.
    return new MelreLioAuthenticator(DoubleCheck.lazy(authenticatorDelegateProvider));
  }
}
