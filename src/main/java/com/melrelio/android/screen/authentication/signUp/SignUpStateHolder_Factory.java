/*
 * Holds only the UserRepository provider and is not itself a Provider;
 * SignUpStateHolder_Factory_Impl reads that field each time it creates a holder.
 */
package com.melrelio.android.screen.authentication.signUp;

import com.melrelio.domain.repository.UserRepository;

import javax.inject.Provider;

public final class SignUpStateHolder_Factory {
  public final Provider<UserRepository> repositoryProvider;

  public SignUpStateHolder_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }
}
