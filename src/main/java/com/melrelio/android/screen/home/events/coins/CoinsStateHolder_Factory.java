/*
 * Stores the UserRepository provider that CoinsStateHolder_Factory_Impl reads in create. The
 * repository is resolved per holder creation, not here.
 */
package com.melrelio.android.screen.home.events.coins;

import com.melrelio.domain.repository.UserRepository;

import javax.inject.Provider;

public final class CoinsStateHolder_Factory {
  public final Provider<UserRepository> userRepositoryProvider;

  public CoinsStateHolder_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }
}
