/*
 * Supplies a new VerificationStateHolder on each get() call, resolving the UserRepository from its
 * provider at that moment.
 */
package com.melrelio.android.screen.authentication.verification;

import com.melrelio.domain.repository.UserRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerificationStateHolder_Factory implements Provider {
  public final Provider<UserRepository> userRepositoryProvider;

  public VerificationStateHolder_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public Object get() {
    // Each call builds a separate holder, and this factory caches no instance.
    return new VerificationStateHolder(userRepositoryProvider.get());
  }
}
