/*
 * Builds a new SignInStateHolder each time get() is called, pulling the UserRepository from its
 * provider at that moment rather than holding one itself.
 */
package com.melrelio.android.screen.authentication.signIn;

import com.melrelio.domain.repository.UserRepository;

import javax.inject.Provider;

public final class SignInStateHolder_Factory implements Provider {
  public final Provider<UserRepository> userRepositoryProvider;

  public SignInStateHolder_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public Object get() {
    return new SignInStateHolder(userRepositoryProvider.get());
  }
}
