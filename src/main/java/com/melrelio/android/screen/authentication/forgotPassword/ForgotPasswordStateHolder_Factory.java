/*
 * Supplies a new ForgotPasswordStateHolder on each get() and asks the UserRepository provider anew
 * each time; whether holders share one repository depends on that provider.
 */
package com.melrelio.android.screen.authentication.forgotPassword;

import com.melrelio.domain.repository.UserRepository;

import javax.inject.Provider;

public final class ForgotPasswordStateHolder_Factory implements Provider {
  public final Provider<UserRepository> userRepositoryProvider;

  public ForgotPasswordStateHolder_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public Object get() {
    return new ForgotPasswordStateHolder(userRepositoryProvider.get());
  }
}
