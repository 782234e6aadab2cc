/*
 * Only stores the UserRepository provider; UserCheckerStateHolder_Factory_Impl reads this public
 * field each time it creates a state holder.
 */
package com.melrelio.android.screen.authentication.userChecker;

import com.melrelio.domain.repository.UserRepository;

import javax.inject.Provider;

public final class UserCheckerStateHolder_Factory {
  public final Provider<UserRepository> userRepositoryProvider;

  public UserCheckerStateHolder_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }
}
