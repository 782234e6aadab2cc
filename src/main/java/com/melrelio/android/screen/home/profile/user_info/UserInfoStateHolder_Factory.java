/*
 * Stores the UserRepository and UserInfoStateMapper providers that
 * UserInfoStateHolder_Factory_Impl reads when a caller asks for a holder with its own
 * CoroutineScope.
 */
package com.melrelio.android.screen.home.profile.user_info;

import com.melrelio.domain.repository.UserRepository;

import javax.inject.Provider;

public final class UserInfoStateHolder_Factory {
  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<UserInfoStateMapper> userMapperProvider;

  public UserInfoStateHolder_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<UserInfoStateMapper> userMapperProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userMapperProvider = userMapperProvider;
  }
}
