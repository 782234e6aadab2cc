/*
 * Returns a fresh ResetPasswordStateHolder from each get(), built around whatever UserRepository
 * the provider yields at that call; nothing is cached here, so repeated calls give distinct
 * holders.
 */
package com.melrelio.android.screen.authentication.resetPassword;

import com.melrelio.domain.repository.UserRepository;

import javax.inject.Provider;

public final class ResetPasswordStateHolder_Factory implements Provider {
  public final Provider<UserRepository> userRepositoryProvider;

  public ResetPasswordStateHolder_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public Object get() {
    return new ResetPasswordStateHolder(userRepositoryProvider.get());
  }
}
